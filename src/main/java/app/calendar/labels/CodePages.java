/*
 * Translates between locales, numeric code page numbers and charset names, using a static string
 * table that is built once when the class loads. Each table entry comes from splitChars, which
 * flips the sole char of a one-char literal, followed by decode, which XORs every char with a
 * five-step key and passes the array to StringDecoder. codePageForLocale tests a locale against
 * fixed Locale constants and table entries in a set order, and sends the first matching language
 * index through mapIndex. nameForCodePage and codePageForName convert in both directions between
 * fifteen code page numbers and table entries 41 to 55. remapIndex is a separate renumbering table
 * that reads no shared state.
 */
package app.calendar.labels;

import app.text.CharsetTable;
import app.runtime.AndroidAppRuntime;
import java.nio.charset.Charset;
import java.util.Locale;
import common.text.StringDecoder;

/**
 * Only static members are declared here, so there is no per-instance state. codePageForLocale,
 * nameForCodePage and codePageForName all read encodedStrings, so they rely on the static
 * initializer having finished. If StringDecoder.decode throws while that initializer runs, the
 * class fails to load with ExceptionInInitializerError, and later uses see NoClassDefFoundError.
 * mapIndex and remapIndex are pure switches that touch no field, and they give the same answer for
 * the same input on every call.
 */
public class CodePages implements CharsetTable
{
    /**
     * Elements are evaluated in declaration order during class initialization, and each one is
     * decode(splitChars(literal)): splitChars runs first and may change a one-char literal, then
     * decode rewrites that array in place. Positions are fixed only by the order of the calls in
     * this initializer. Inserting or removing a call shifts every later index and quietly changes
     * what the lookup methods below compare against. The array is public and its elements can be
     * reassigned, so a caller that writes into it changes the results of every later lookup.
     */
    public static final String[] encodedStrings = new String[]{decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")),
        decode(splitChars("")), decode(splitChars("")), decode(splitChars(""))
    };
    
    // Picks a language index for the locale and maps it to a code page index
    public static int codePageForLocale(final Locale $locale) {
        // Locale.equals compares language, country and variant, so only the exact locales fr,
        // fr_FR and fr_CA match here. A locale such as fr_BE, or fr_FR with any variant, is not
        // equal to these constants and continues to the checks below. A null argument throws
        // NullPointerException at this first call.
        if ( $locale.equals(Locale.FRENCH) || $locale.equals(Locale.FRANCE) || $locale.equals(Locale.CANADA_FRENCH) ) {
            // mapIndex(12, 0) enters case 12, where 0 != 3 selects 5, so every locale caught by
            // this test returns 5.
            return mapIndex(12, 0);
        }
        // Catches exactly en, en_US and en_GB. It also catches any locale at all whose variant
        // equals table entry 26, whatever its language or country. Because the French constants
        // carry an empty variant, a French locale with that variant is not equal to them, skips
        // the test above, and ends up here.
        if ( $locale.equals(Locale.US) || $locale.equals(Locale.UK) || $locale.equals(Locale.ENGLISH) || 
             $locale.getVariant().equals(CodePages.encodedStrings[26]) ) {
            // Index 9 with sub-index 0 reaches the default of case 9's inner switch and yields 3.
            // Sub-indices 1, 3 and 6 would give 2, 4 and 30, but this caller always passes 0.
            return mapIndex(9, 0);
        }
        // From here on, most tests compare only getLanguage() with a table entry and ignore
        // country and variant. A language matched this way covers every region of it that the
        // exact-locale tests did not already take. The first matching branch wins, so the order of
        // these tests decides the result whenever two entries could match the same language. This
        // test gives mapIndex(10, 0) = 7.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[0]) ) {
            return mapIndex(10, 0);
        }
        // This is an exact match only. de and de_DE qualify, while de_AT or de_CH fall through to
        // the language checks below. Index 7 maps to 1.
        if ( $locale.equals(Locale.GERMAN) || $locale.equals(Locale.GERMANY) ) {
            return mapIndex(7, 0);
        }
        // it and it_IT map through index 16 to 11, and other Italian regions continue below.
        if ( $locale.equals(Locale.ITALIAN) || $locale.equals(Locale.ITALY) ) {
            return mapIndex(16, 0);
        }
        // ja and ja_JP map through index 17 to 31.
        if ( $locale.equals(Locale.JAPANESE) || $locale.equals(Locale.JAPAN) ) {
            return mapIndex(17, 0);
        }
        // Index 22 with sub-index 0 takes the 0 != 1 side of case 22 and returns 14. Sub-index 1
        // would have given 15.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[24]) ) {
            return mapIndex(22, 0);
        }
        // TRADITIONAL_CHINESE is zh_TW, SIMPLIFIED_CHINESE and CHINA are both zh_CN, and CHINESE
        // is bare zh, so these four tests cover three distinct locales. zh_HK and other regions do
        // not match here. Index 4 with sub-index 0 returns 23, because only sub-index 1 gives 22.
        if ( $locale.equals(Locale.TRADITIONAL_CHINESE) || $locale.equals(Locale.SIMPLIFIED_CHINESE) ||
                $locale.equals(Locale.CHINESE) || $locale.equals(Locale.CHINA) ) {
            return mapIndex(4, 0);
        }
        // A language equal to entry 17 maps through index 1 to 19. Being earlier in the chain,
        // this test decides the result for that entry before any later test runs.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[17]) ) {
            return mapIndex(1, 0);
        }
        // Index 2 maps to 21.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[8]) ) {
            return mapIndex(2, 0);
        }
        // ko and ko_KR map through index 18 to 24. Other Korean regions go on to the language
        // tests.
        if ( $locale.equals(Locale.KOREAN) || $locale.equals(Locale.KOREA) ) {
            return mapIndex(18, 0);
        }
        // Two different table entries share one target here. Either language returns mapIndex(26,
        // 0), which takes the default of case 26's inner switch and yields 25, since only
        // sub-indices 2 and 3 give 36.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[7]) || $locale.getLanguage().equals(CodePages.encodedStrings[21]) ) {
            return mapIndex(26, 0);
        }
        // Index 6 maps to itself, giving 6.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[38]) ) {
            return mapIndex(6, 0);
        }
        // Index 37 maps to 26.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[37]) ) {
            return mapIndex(37, 0);
        }
        // Index 11 maps to 8.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[32]) ) {
            return mapIndex(11, 0);
        }
        // Index 8 maps to 27.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[40]) ) {
            return mapIndex(8, 0);
        }
        // Index 13 maps to 28.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[39]) ) {
            return mapIndex(13, 0);
        }
        // Index 14 maps to 29.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[33]) ) {
            return mapIndex(14, 0);
        }
        // Index 15 maps to 10.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[19]) ) {
            return mapIndex(15, 0);
        }
        // Index 38 maps to 32.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[23]) ) {
            return mapIndex(38, 0);
        }
        // Index 39 maps to 33.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[9]) ) {
            return mapIndex(39, 0);
        }
        // Index 19 maps to 12.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[35]) ) {
            return mapIndex(19, 0);
        }
        // Index 20 maps to 13.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[18]) ) {
            return mapIndex(20, 0);
        }
        // Index 21 maps to 34.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[30]) ) {
            return mapIndex(21, 0);
        }
        // Index 24 maps to 35.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[3]) ) {
            return mapIndex(24, 0);
        }
        // Index 25 maps to 16.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[16]) ) {
            return mapIndex(25, 0);
        }
        // Index 27 maps to 37.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[25]) ) {
            return mapIndex(27, 0);
        }
        // Index 36 maps to 38.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[29]) ) {
            return mapIndex(36, 0);
        }
        // Index 29 maps to 17.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[36]) ) {
            return mapIndex(29, 0);
        }
        // Index 5 maps to 18.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[5]) ) {
            return mapIndex(5, 0);
        }
        // Index 30 maps to 39.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[22]) ) {
            return mapIndex(30, 0);
        }
        // Index 31 maps to 40.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[20]) ) {
            return mapIndex(31, 0);
        }
        // Index 42 maps to 41.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[10]) ) {
            return mapIndex(42, 0);
        }
        // Index 35 maps to 44.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[4]) ) {
            return mapIndex(35, 0);
        }
        // Index 47 maps to 47.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[13]) ) {
            return mapIndex(47, 0);
        }
        // Index 54 maps to 42.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[2]) ) {
            return mapIndex(54, 0);
        }
        // Index 69 maps to 43.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[15]) ) {
            return mapIndex(69, 0);
        }
        // Index 3 maps to 45.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[28]) ) {
            return mapIndex(3, 0);
        }
        // Index 33 maps to 46.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[12]) ) {
            return mapIndex(33, 0);
        }
        // Index 70 maps to 48.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[34]) ) {
            return mapIndex(70, 0);
        }
        // mapIndex(89, 0) returns 49.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[17]) ) {
            return mapIndex(89, 0);
        }
        // Index 57 maps to 50.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[14]) ) {
            return mapIndex(57, 0);
        }
        // mapIndex has no case 28, so this returns the default 0, the same value as the final
        // fallback.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[31]) ) {
            return mapIndex(28, 0);
        }
        // mapIndex has no case 34, so this also returns 0.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[1]) ) {
            return mapIndex(34, 0);
        }
        // mapIndex has no case 43, so the result is 0.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[27]) ) {
            return mapIndex(43, 0);
        }
        // mapIndex has no case 55, so the result is 0.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[11]) ) {
            return mapIndex(55, 0);
        }
        // mapIndex has no case 67, so the result is 0.
        if ( $locale.getLanguage().equals(CodePages.encodedStrings[6]) ) {
            return mapIndex(67, 0);
        }
        // -1 matches no case in mapIndex, so any locale that passes none of the tests above gets
        // 0. A caller therefore cannot tell an unmatched locale from one whose branch also maps to
        // 0.
        return mapIndex(-1, 0);
    }
    
    /**
     * Returns one of table entries 41 to 55 for each of fifteen listed code page numbers. For 255
     * it returns the encoding reported by the runtime, and for any other number it returns the JVM
     * default charset name, so an unknown number does not throw. codePageForName reverses the
     * fifteen listed pairs. 255 has no reverse there, and an unmatched name becomes 127, which
     * this switch sends to the default branch.
     */
    public static final String nameForCodePage(final int $codePage) {
        // The order of the cases does not affect matching. Each listed number returns its own
        // entry, and no two cases share one, which is what lets codePageForName map each entry
        // back to a single number.
        switch ( $codePage ) {
            case 0: {
                return CodePages.encodedStrings[42];
            }
            case 178: {
                return CodePages.encodedStrings[48];
            }
            case 128: {
                return CodePages.encodedStrings[43];
            }
            // 65001 is the only listed number above 255. It pairs with entry 51, and
            // codePageForName returns 65001 for that entry.
            case 65001: {
                return CodePages.encodedStrings[51];
            }
            case 186: {
                return CodePages.encodedStrings[41];
            }
            case 238: {
                return CodePages.encodedStrings[55];
            }
            case 129: {
                return CodePages.encodedStrings[45];
            }
            case 134: {
                return CodePages.encodedStrings[52];
            }
            case 136: {
                return CodePages.encodedStrings[50];
            }
            case 161: {
                return CodePages.encodedStrings[53];
            }
            case 177: {
                return CodePages.encodedStrings[44];
            }
            case 204: {
                return CodePages.encodedStrings[46];
            }
            case 222: {
                return CodePages.encodedStrings[47];
            }
            case 162: {
                return CodePages.encodedStrings[54];
            }
            case 163: {
                return CodePages.encodedStrings[49];
            }
            // 255 is resolved at call time through AndroidAppRuntime.instance rather than from the
            // table. The result follows whatever encoding that object reports when called, so it
            // can differ between calls if the runtime's setting changes.
            case 255: {
                return AndroidAppRuntime.instance.getEncoding();
            }
            // Any other number lands here, including 127 from codePageForName for an unknown name,
            // negative values, and numbers between the listed ones such as 130. The result is
            // Charset.defaultCharset().name(), so callers always receive the JVM default charset
            // name in place of an error.
            default: {
                return Charset.defaultCharset().name();
            }
        }
    }
    
    /**
     * Maps a language index, plus a sub-index that only cases 4, 9, 12, 22 and 26 read, to a
     * result index. Every index not listed, such as -1, 23, 28, 32, 34 or anything above 89,
     * returns 0, so 0 serves both as a real result and as the answer for unknown input.
     * codePageForLocale always passes 0 as the sub-index, which picks 23, 3, 5, 14 and 25 for
     * those five cases.
     */
    public static int mapIndex(final int $index, final int $subIndex) {
        switch ( $index ) {
            case 1: {
                return 19;
            }
            case 2: {
                return 21;
            }
            case 3: {
                return 45;
            }
            case 4: {
                // Only sub-index 1 yields 22. Sub-index 0, or any other value, yields 23.
                return $subIndex != 1 ? 23 : 22;
            }
            case 5: {
                return 18;
            }
            case 6: {
                return 6;
            }
            case 7: {
                return 1;
            }
            case 8: {
                return 27;
            }
            case 9: {
                // Sub-indices 1, 3 and 6 give 2, 4 and 30. Every other value, including 0, gives
                // 3.
                switch ( $subIndex ) {
                    case 1: {
                        return 2;
                    }
                    case 3: {
                        return 4;
                    }
                    case 6: {
                        return 30;
                    }
                    default: {
                        return 3;
                    }
                }
            }
            case 10: {
                return 7;
            }
            case 11: {
                return 8;
            }
            case 12: {
                // Only sub-index 3 yields 9. Everything else, including 0, yields 5.
                return $subIndex != 3 ? 5 : 9;
            }
            case 13: {
                return 28;
            }
            case 14: {
                return 29;
            }
            case 15: {
                return 10;
            }
            case 16: {
                return 11;
            }
            case 17: {
                return 31;
            }
            case 18: {
                return 24;
            }
            case 19: {
                return 12;
            }
            case 20: {
                return 13;
            }
            case 21: {
                return 34;
            }
            case 22: {
                // Sub-index 1 gives 15, and every other value gives 14.
                return $subIndex != 1 ? 14 : 15;
            }
            case 24: {
                return 35;
            }
            case 25: {
                return 16;
            }
            case 26: {
                // Cases 3 and 2 share one body through fall-through, and both return 36. Any other
                // sub-index, including 0, returns 25.
                switch ( $subIndex ) {
                    case 3:
                    case 2: {
                        return 36;
                    }
                    default: {
                        return 25;
                    }
                }
            }
            case 27: {
                return 37;
            }
            case 29: {
                return 17;
            }
            case 30: {
                return 39;
            }
            case 31: {
                return 40;
            }
            case 33: {
                return 46;
            }
            case 35: {
                return 44;
            }
            case 36: {
                return 38;
            }
            case 37: {
                return 26;
            }
            case 38: {
                return 32;
            }
            case 39: {
                return 33;
            }
            case 42: {
                return 41;
            }
            // Index 47 returns itself, as index 6 does. Every other listed case returns a
            // different number.
            case 47: {
                return 47;
            }
            case 54: {
                return 42;
            }
            case 57: {
                return 50;
            }
            case 69: {
                return 43;
            }
            case 70: {
                return 48;
            }
            case 89: {
                return 49;
            }
            // Reached for 0, negative values, the gaps 23, 28, 32, 34, 40, 41, 43 to 46, 48 to 53,
            // 55, 56, 58 to 68 and 71 to 88, and anything above 89.
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Case-insensitive reverse of nameForCodePage over table entries 41 to 55. The tests run in a
     * different order from that switch, but this only matters if two entries differ just in letter
     * case, in which case the earlier test here wins. A name matching none of them returns 127.
     * nameForCodePage(127) then gives the JVM default charset name. A null name throws
     * NullPointerException at the first comparison.
     */
    public static final int codePageForName(final String $name) {
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[42]) ) {
            // Round trip example: nameForCodePage(0) returns entry 42, and passing that string
            // back here returns 0 at this first test. The same pairing holds for each of the
            // fifteen numbers.
            return 0;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[48]) ) {
            return 178;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[41]) ) {
            return 186;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[52]) ) {
            return 134;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[50]) ) {
            return 136;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[45]) ) {
            return 129;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[55]) ) {
            return 238;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[53]) ) {
            return 161;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[44]) ) {
            return 177;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[43]) ) {
            return 128;
        }
        // Entry 51 maps back to 65001, matching the case in nameForCodePage.
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[51]) ) {
            return 65001;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[46]) ) {
            return 204;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[47]) ) {
            return 222;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[54]) ) {
            return 162;
        }
        if ( $name.equalsIgnoreCase(CodePages.encodedStrings[49]) ) {
            return 163;
        }
        // 127 is neither one of the fifteen paired numbers nor 255, so it carries no table name of
        // its own.
        return 127;
    }
    
    // XORs each char with a key cycling over five values, then hands the result on
    public static String decode(final char[] $chars) {
        final int length = $chars.length;
        for (int i = 0; i < length; ++i) {
            // n chooses the key slot. For i = 7, n = 2 and the key is 66. For i = 13, n = 3 and
            // the key is 107. For i = 10, n = 0 and the key is 19 again.
            final int n = i % 5;
            final int codePoint = $chars[i];
            // The nested conditional is a five-way lookup on n. Every key is below 128, so the XOR
            // only flips bits in the low seven. A char at or above 128 stays at or above 128, and
            // a char below 128 stays below it. The int result always fits back into a char, so the
            // cast loses nothing.
            final char c = (char) (codePoint ^ ((n != 0) ? ((n != 1) ? ((n != 2) ? ((n != 3) ? 64 : 107) : 66) : 61) : 19));
            // Writing back into $chars is what passes the rewritten values on to StringDecoder. It
            // is also why the caller sees its own array changed.
            $chars[i] = c;
        }
        // The returned String is whatever StringDecoder.decode produces from the rewritten chars.
        // This method adds no further step after the loop.
        return StringDecoder.decode($chars);
    }
    
    /**
     * Renumbers an index. 2 to 9 are shuffled among 1 to 9 without 5. 10 to 18 map to themselves.
     * 19 to 30 become 201 to 212 by adding 182. 31 to 61 drop by 12 to 19 to 49. 65 becomes 50.
     * Any other input, including 0, 1, 62 to 64 and negatives, gets 5. No listed input yields 5,
     * and the output ranges do not overlap, so each listed input has its own result and 5 marks an
     * unlisted one.
     */
    public static int remapIndex(final int $index) {
        switch ( $index ) {
            // The 2 to 9 block runs 2 → 3, 3 → 1, 4 → 2, 5 → 4, 6 → 9, 7 → 6, 8 → 7 and 9 → 8,
            // which fills 1 to 9 except 5.
            case 2: {
                return 3;
            }
            case 3: {
                return 1;
            }
            case 4: {
                return 2;
            }
            case 5: {
                return 4;
            }
            case 7: {
                return 6;
            }
            // Case 6 is written after case 7, but switch order does not affect matching, and 6
            // maps to 9.
            case 6: {
                return 9;
            }
            case 8: {
                return 7;
            }
            case 9: {
                return 8;
            }
            // Indices 10 to 18 return themselves unchanged.
            case 10: {
                return 10;
            }
            case 11: {
                return 11;
            }
            case 12: {
                return 12;
            }
            case 13: {
                return 13;
            }
            case 14: {
                return 14;
            }
            case 15: {
                return 15;
            }
            case 16: {
                return 16;
            }
            case 17: {
                return 17;
            }
            case 18: {
                return 18;
            }
            // The 19 to 30 block moves up by 182, for example 19 → 201 and 25 → 207, keeping these
            // results clear of every other range.
            case 19: {
                return 201;
            }
            case 20: {
                return 202;
            }
            case 21: {
                return 203;
            }
            case 22: {
                return 204;
            }
            case 23: {
                return 205;
            }
            case 24: {
                return 206;
            }
            case 25: {
                return 207;
            }
            case 26: {
                return 208;
            }
            case 27: {
                return 209;
            }
            case 28: {
                return 210;
            }
            case 29: {
                return 211;
            }
            case 30: {
                return 212;
            }
            // From 31 to 61 the result is the index minus 12, for example 31 → 19, 40 → 28 and 61
            // → 49.
            case 31: {
                return 19;
            }
            case 32: {
                return 20;
            }
            case 33: {
                return 21;
            }
            case 34: {
                return 22;
            }
            case 35: {
                return 23;
            }
            case 36: {
                return 24;
            }
            case 37: {
                return 25;
            }
            case 38: {
                return 26;
            }
            case 39: {
                return 27;
            }
            case 40: {
                return 28;
            }
            case 41: {
                return 29;
            }
            case 42: {
                return 30;
            }
            case 43: {
                return 31;
            }
            case 44: {
                return 32;
            }
            case 45: {
                return 33;
            }
            case 46: {
                return 34;
            }
            case 47: {
                return 35;
            }
            case 48: {
                return 36;
            }
            case 49: {
                return 37;
            }
            case 50: {
                return 38;
            }
            case 51: {
                return 39;
            }
            case 52: {
                return 40;
            }
            case 53: {
                return 41;
            }
            case 54: {
                return 42;
            }
            case 55: {
                return 43;
            }
            case 56: {
                return 44;
            }
            case 57: {
                return 45;
            }
            case 58: {
                return 46;
            }
            case 59: {
                return 47;
            }
            case 60: {
                return 48;
            }
            case 61: {
                return 49;
            }
            // 65 follows 61, with 62 to 64 unlisted. It yields 50, one past the 49 produced by
            // case 61.
            case 65: {
                return 50;
            }
            // 5 appears only as this fallback, so a 5 here always means the input matched no
            // listed case.
            default: {
                return 5;
            }
        }
    }
    
    // Single-char strings get their only char XORed with 0x40
    public static char[] splitChars(final String string) {
        // toCharArray returns a new array, so decode's in-place rewrite never touches the literal
        // String passed in.
        final char[] chars = string.toCharArray();
        // Only a string of exactly one char is altered. Strings of length zero, or of two or more
        // chars, come back as their plain char arrays.
        if ( chars.length == 1 ) {
            // 0x40 is 64. decode then XORs position 0 with 19, so a one-char literal is XORed with
            // 64 ^ 19 = 83 in total before StringDecoder sees it.
            chars[0] ^= 0x40;
        }
        return chars;
    }
}
