package com.vivo.unionsdk.cmd;

// Asks the remote service for an order's state; the answer comes back as an order result
public class QueryOrderCommand extends BaseCommand {

    public QueryOrderCommand() {
        // Sent under the name queryOrder; the caller sets the parameters.
        super("queryOrder");
    }
}
