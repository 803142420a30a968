/*
 * String helpers for logging JSON. formatJson pretty-prints with tab indentation, decodeUnicode
 * turns backslash escapes back into characters, and addIndentBlank writes the tabs for formatJson.
 * Both transforms scan character by character without tracking quoted strings.
 */
package com.pelmevex.app173583.base.retrofit;

public class LogJsonUtil {
    public static String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        int indent = 0;
        char current = 0;
        char last;
        // Example: {"a":1,"b":[2]} yields the lines {, \t"a":1,, \t"b":[, \t\t2, \t] and }. Each
        // opener raises the indent before its newline, and each closer lowers it first.
        while (i < json.length()) {
            last = current;
            current = json.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    builder.append(current);
                    builder.append('\n');
                    addIndentBlank(builder, ++indent);
                    break;
                case '}':
                case ']':
                    builder.append('\n');
                    // The indent is decremented before writing so the closer lines up with its
                    // opener. Extra closers make it negative, and addIndentBlank then writes no
                    // tabs.
                    addIndentBlank(builder, --indent);
                    builder.append(current);
                    break;
                case ',':
                    builder.append(current);
                    // A comma directly after a backslash stays on the same line.
                    if (last != '\\') {
                        builder.append('\n');
                        addIndentBlank(builder, indent);
                    }
                    break;
                default:
                    builder.append(current);
            }
            i++;
        }
        return builder.toString();
    }

    /**
     * A backslash consumes the next character: u starts a four-hex-digit code, t r n f become
     * control characters, and any other character is kept without its backslash, so \" becomes ".
     * A null argument throws NullPointerException at length().
     */
    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

    /**
     * 添加缩进
     */
    public static void addIndentBlank(StringBuilder sb, int number) {
        // A zero or negative count appends nothing.
        for (int i = 0; i < number; i++) {
            sb.append('\t');
        }
    }

}
