package com.ixvario.yangonbus.helper;

import com.ixvario.yangonbus.model.Stop;

/**
 * Holds the origin and destination stops of one search, with setters that return this so both can
 * be set in one chain.
 */
public final class StopPair {
    private Stop fromStop;
    private Stop toStop;

    public final Stop getFromStop() {
        return fromStop;
    }

    public final StopPair setFromStop(Stop fromStop) {
        this.fromStop = fromStop;
        return this;
    }

    public final Stop getToStop() {
        return toStop;
    }

    public final StopPair setToStop(Stop toStop) {
        this.toStop = toStop;
        return this;
    }
}
