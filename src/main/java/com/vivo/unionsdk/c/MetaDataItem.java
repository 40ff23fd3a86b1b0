/*
 * A manifest meta-data entry: the name kept by ComponentInfo, plus its string value, which may be
 * null.
 */
package com.vivo.unionsdk.c;

public class MetaDataItem extends ComponentInfo {

    private final String value;

    public MetaDataItem(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
