/*
 * Supplies FalseSupplier.INSTANCE from a() and bases equals and hashCode on that value rather than
 * on identity, so separate instances all hash alike.
 */
package app.listeners;

import sk.talberel.videoandmusic.ui.activities.FalseSupplier;

public final class FileTransferKeyHolder implements p1.b_2.a_2, lb.f_2 {
    public FileTransferKeyHolder() {
    }

    @Override
    public final kb.a_2 a() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        // Anything that does not implement both p1.b_2.a_2 and lb.f_2, null included, is unequal.
        if (obj instanceof p1.b_2.a_2 && (obj instanceof lb.f_2)) {
            equal = lb.h_2.a(FalseSupplier.INSTANCE, ((lb.f_2) obj).a());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }
}
