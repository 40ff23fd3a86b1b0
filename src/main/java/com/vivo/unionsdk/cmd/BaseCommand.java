/*
 * Pairs a fixed command name with a mutable string parameter map that subclasses fill;
 * CommandClient sends both as the arguments of executeCommand.
 */
package com.vivo.unionsdk.cmd;

import java.util.HashMap;
import java.util.Map;

// A command for the remote service: its name and its parameters
public abstract class BaseCommand {

    private final String commandName;
    protected final Map<String, String> params = new HashMap<>();

    protected BaseCommand(String commandName) {
        this.commandName = commandName;
    }

    public String getCommandName() {
        return this.commandName;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Replaces every parameter rather than merging; a null map leaves the command with none.
     */
    public void setCommandParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    @Override
    public String toString() {
        // Prints the name followed by the map, for example "queryOrder{transNo=1}".
        return this.commandName + this.params;
    }
}
