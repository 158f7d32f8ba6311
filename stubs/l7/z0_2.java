// Stand-in for the consent SDK (User Messaging Platform): runs consent information requests.
package l7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z0_2 {
    public final u0_2 consentInformation;
    public final Executor c = Executors.newSingleThreadExecutor();

    z0_2(u0_2 consentInformation) {
        this.consentInformation = consentInformation;
    }
}
