// Stand-in for DataFixerUpper com.mojang.serialization.Codec: encodes a value to a plain form and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * Decoding a non-string throws ClassCastException here, whereas the library reports decode
     * errors through a DataResult.
     */
    Codec<String> STRING = of(s -> s, o -> (String) o);

    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), o -> to.apply(decode(o)));
    }
}
