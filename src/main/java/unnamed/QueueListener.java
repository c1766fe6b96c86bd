package unnamed;

final class QueueListener extends es {
    final RequestQueue owner;

    QueueListener(RequestQueue requestQueue) {
        this.owner = requestQueue;
    }

    @Override
    public final void b(eo source) {
        // Clears pending only when the reported source is the pending one. Other sources are
        // ignored.
        if (this.owner.pending == source) {
            this.owner.pending = null;
        }
    }
}
