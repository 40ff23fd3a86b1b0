package com.vivo.unionsdk.c;

// A manifest component (or meta-data entry), known by its name
public class ComponentInfo {

    private final String name;

    /**
     * The name is not checked; a null name is kept as given.
     */
    public ComponentInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
