// Stand-in for the bank (CCB) SDK's service, which signs the user in to the bank's own pages.
// Sign-in services are not rebuilt: the service takes the application and the uid it is asked to
// sign in, and opens nothing.
package ccb;

import android.app.Application;
import android.content.Context;

public class CcbServiceLoader {
    private static final CcbServiceLoader INSTANCE = new CcbServiceLoader();

    public static CcbServiceLoader get() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public void login(Context context, int uid) {
    }
}
