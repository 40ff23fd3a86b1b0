package com.vivo.unionsdk.open;

// The game's handler of an order left unfinished by an earlier run
public interface OrderResultEventHandler {

    void process(OrderResultInfo info);
}
