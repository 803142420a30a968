// Stand-in for the QQ open SDK's setup (QQ share and sign-in). Sign-in services are not rebuilt:
// init only marks the SDK as set up.
package thirdparty;

public class QqSdkHelper {
    private static final QqSdkHelper INSTANCE = new QqSdkHelper();

    private boolean initialized;

    public static QqSdkHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }
}
