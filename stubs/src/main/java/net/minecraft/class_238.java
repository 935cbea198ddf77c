// Stand-in for Minecraft 1.20.1 net.minecraft.util.math.Box (intermediary class_238): axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 p) {
        this(p.method_10263(), p.method_10264(), p.method_10260(), p.method_10263() + 1, p.method_10264() + 1, p.method_10260() + 1);
    }

    public class_238 method_1014(double v) {
        return new class_238(field_1323 - v, field_1322 - v, field_1321 - v, field_1320 + v, field_1325 + v, field_1324 + v);
    }

    public class_238 method_18804(class_243 s) {
        return new class_238(field_1323 + Math.min(0, s.field_1352), field_1322 + Math.min(0, s.field_1351), field_1321 + Math.min(0, s.field_1350),
                field_1320 + Math.max(0, s.field_1352), field_1325 + Math.max(0, s.field_1351), field_1324 + Math.max(0, s.field_1350));
    }

    public boolean method_1006(class_243 p) {
        return p.field_1352 >= field_1323 && p.field_1352 < field_1320 && p.field_1351 >= field_1322 && p.field_1351 < field_1325
                && p.field_1350 >= field_1321 && p.field_1350 < field_1324;
    }

    public boolean method_994(class_238 b) {
        return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325 && field_1325 > b.field_1322
                && field_1321 < b.field_1324 && field_1324 > b.field_1321;
    }
}
