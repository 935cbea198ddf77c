// Stand-in for Minecraft 1.20.1 net.minecraft.client.util.math.MatrixStack (intermediary class_4587): 2D translate/scale stack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    /**
     * Entries hold translate then scale, not vanilla's full 4x4 matrices.
     */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0, 0, 0, 1, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack pop without push");
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] m = stack.peek();
        m[0] += m[3] * x;
        m[1] += m[4] * y;
        m[2] += m[5] * z;
    }

    public void method_22905(float x, float y, float z) {
        float[] m = stack.peek();
        m[3] *= x;
        m[4] *= y;
        m[5] *= z;
    }

    /** The screen point of (x, y) under the current transform, as "X Y". */
    String apply(float x, float y) {
        float[] m = stack.peek();
        return Math.round(m[0] + m[3] * x) + " " + Math.round(m[1] + m[4] * y);
    }
}
