/* Stand-in for the TextDrawable library's ColorGenerator (com.amulyakhare:textdrawable, not
 * served here): a fixed palette of material colours; a key always gets the same colour,
 * palette[|key.hashCode()| % size]. */
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffe57373, // red 300
            0xfff06292, // pink 300
            0xffba68c8, // purple 300
            0xff9575cd, // deep purple 300
            0xff7986cb, // indigo 300
            0xff64b5f6, // blue 300
            0xff4dd0e1, // cyan 300
            0xff4db6ac, // teal 300
            0xff81c784, // green 300
            0xffffb74d, // orange 300
            0xffa1887f, // brown 300
            0xff90a4ae  // blue grey 300
    ));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = Collections.unmodifiableList(colors);
    }

    public int getColor(Object key) {
        if (key == null) {
            return colors.get(0);
        }
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
