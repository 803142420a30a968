// Stand-in for the QQ open SDK's setup (QQ share and sign-in). Sign-in services are not rebuilt:
// init does nothing.
package thirdparty;

public class QqSdkHelper {
    private static final QqSdkHelper INSTANCE = new QqSdkHelper();

    public static QqSdkHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
