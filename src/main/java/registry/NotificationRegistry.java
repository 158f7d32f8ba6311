package registry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids, a new one for each notification.
 */
public final class NotificationRegistry {
    public static final IdCounter idCounter = new IdCounter();

    public static final class IdCounter {
        /**
         * Starts at 1 and is shared by the whole process. Ids begin again at 1 after the process
         * restarts.
         */
        private final AtomicInteger next = new AtomicInteger(1);

        public int nextId() {
            return next.getAndIncrement();
        }
    }
}
