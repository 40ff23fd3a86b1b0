package com.vivo.mobilead.parser;

public class ParserBase {

    public static final class Constants {
        public static int LIMIT = 2;
    }
}
