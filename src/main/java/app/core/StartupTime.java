/*
 * Immutable value holding three startup clock readings, exposed through the base type's getters.
 * equals, hashCode and toString are all derived from these three fields, so two instances with
 * equal readings behave as the same value.
 */
package app.core;

public final class StartupTime extends com.google.firebase.StartupTime {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * Arguments arrive as epoch, elapsed realtime, uptime, which differs from the field
     * declaration order, so callers must pass them in exactly this order.
     */
    public StartupTime(long epochMillis, long elapsedRealtimeMillis, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtimeMillis;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any StartupTime and compares through its getters, so instances of other
        // implementations with the same three values are equal.
        if (!(obj instanceof com.google.firebase.StartupTime)) {
            return false;
        }
        com.google.firebase.StartupTime other = (com.google.firebase.StartupTime) obj;
        return this.epochMillis == other.getEpochMillis() && this.elapsedRealtime == other.getElapsedRealtime() && this.uptimeMillis == other.getUptimeMillis();
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Folds each long into an int by XOR-ing its high and low 32 bits, then mixes the three
        // results with the multiplier 1000003. For example, an epoch of 2^32+1 folds to 0, the
        // same as an epoch of 0. Equal fields give equal hashes, consistent with equals.
        return ((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003 ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003 ^ ((int) (uptime ^ (uptime >>> 32)));
    }

    @Override
    public final String toString() {
        // Produces text such as StartupTime{epochMillis=1, elapsedRealtime=2, uptimeMillis=3}.
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append("}");
        return sb.toString();
    }
}
