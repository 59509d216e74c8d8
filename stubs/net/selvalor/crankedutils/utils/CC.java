// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

public class CC {

    public static String translate(String text) {
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }
}
