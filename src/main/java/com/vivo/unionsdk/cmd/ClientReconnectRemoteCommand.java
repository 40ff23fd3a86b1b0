package com.vivo.unionsdk.cmd;

// Tells the remote service that this client is connected again
public class ClientReconnectRemoteCommand extends BaseCommand {

    public ClientReconnectRemoteCommand() {
        // Sent under the name clientReconnect, with no parameters unless some are set.
        super("clientReconnect");
    }
}
