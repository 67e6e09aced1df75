package com.dorvidor.kya.Common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorvidor.kya.R;

/**
 * Helpers shared by the screens. The last message box and progress dialog are kept in static
 * fields, so callers set the yes button's listener and dismiss the dialogs after the call.
 */
public class Utils
{
    public static Dialog msgDialog;
    public static Button btnYes;
    public static ProgressDialog progressDialog;

    public static boolean isConnectingToInternet(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }

    public static void addFragment(int containerId, Fragment fragment, FragmentActivity activity)
    {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Shows the message with a yes button and, when noText is not empty, a no button that closes
     * the box. isCancelable says whether Back or a touch outside closes it.
     */
    public static void showMessageBox(String message, String yesText, String noText, boolean isCancelable, Context context)
    {
        msgDialog = new Dialog(context);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDialog.setContentView(R.layout.dialog_message_box);
        msgDialog.setCancelable(isCancelable);

        TextView tv_message = (TextView) msgDialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        btnYes = (Button) msgDialog.findViewById(R.id.btn_yes);
        btnYes.setText(yesText);
        Button btnNo = (Button) msgDialog.findViewById(R.id.btn_no);
        if (noText.equals(""))
        {
            btnNo.setVisibility(View.GONE);
        }
        else
        {
            btnNo.setText(noText);
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgDialog.dismiss();
                }
            });
        }
        msgDialog.show();
    }

    public static void showProgress(String message, Context context)
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
