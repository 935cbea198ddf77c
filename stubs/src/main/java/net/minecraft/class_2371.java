// Stand-in for Minecraft 1.20.1 net.minecraft.util.collection.DefaultedList: fixed-size list with a default.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;

    protected class_2371(List<E> delegate) {
        this.delegate = delegate;
    }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    public E get(int i) { return delegate.get(i); }
    public E set(int i, E e) { return delegate.set(i, e); }
    /**
     * The game's fixed-size DefaultedList from ofSize throws on add and remove, but this stub
     * resizes the list.
     */
    public void add(int i, E e) { delegate.add(i, e); }
    public E remove(int i) { return delegate.remove(i); }
    public int size() { return delegate.size(); }
}
