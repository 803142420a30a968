// Stand-in for the bank (CCB) SDK's service, which signs the user in to the bank's own pages.
// Sign-in services are not rebuilt: the service keeps the application and the uid it was asked to
// sign in, and opens nothing.
package ccb;

import android.app.Application;
import android.content.Context;

public class CcbServiceLoader {
    private static final CcbServiceLoader INSTANCE = new CcbServiceLoader();

    private Application application;
    private int uid;

    public static CcbServiceLoader get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void login(Context context, int uid) {
        this.uid = uid;
    }
}
