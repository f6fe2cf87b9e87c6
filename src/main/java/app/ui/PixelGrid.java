/*
 * Stores an image as a flat int array laid out row after row, and copies one row out as a list of
 * boxed Integers.
 */
package app.ui;

import java.util.ArrayList;

public final class PixelGrid {
    public final int height;
    public final int width;
    public final int[] pixels;

    public PixelGrid(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public final ArrayList getRow(int y) {
        int width = this.width;
        kotlin.ranges.IntRange columns = q7.h_2.C(0, width);
        ArrayList arrayList = new ArrayList(b8.q_2.V(columns, 10));
        kotlin.ranges.IntProgressionIterator iterator = (kotlin.ranges.IntProgressionIterator) columns.iterator();
        while (iterator.hasNext()) {
            // Index is row times width plus column: width 4, y 2 and column 1 give 2*4+1 = 9. Each
            // index must lie inside pixels, or the read throws ArrayIndexOutOfBoundsException.
            int index = y * width + iterator.nextInt();
            arrayList.add(Integer.valueOf(this.pixels[index]));
        }
        return arrayList;
    }
}
