// Stand-in for the bank (CCB) SDK's own screen, which its manifest registers for the app scheme's
// host "ccb" (CcbHandler opens it with the signed-in user's uid added). The bank's pages are a
// sign-in service and are not rebuilt: the screen shows its title and nothing else.
package ccb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class BankActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("建行服务");
        setContentView(title);
    }
}
