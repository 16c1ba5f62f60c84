/*
 * Handles native calls from AIR and picks the action from the first argument's string.
 * isTestVersion shows a non-cancelable dialog. toPlayVideoIntent points an ACTION_VIEW intent at a
 * video, given either as a URL or as a file path, and starts it from the context's activity. The
 * two boolean fields tie these together: once the dialog has been shown, video launches are
 * skipped until its OK button is pressed. Handled commands return null, and unknown names return
 * the string "command not found".
 */
package com.dravevel.videoPlayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class AirCommand  implements FREFunction{

    private enum commands { isTestVersion, toPlayVideoIntent }
    private Intent _intent;
    private boolean isDialogCalled = false;
    private boolean isDialogClicked = false;

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject retFREObject = null;
        String command = Conversions.AS3toJavaString(args[0]);
        // A name outside the enum, or null when the string conversion failed, gets the
        // 'command not found' reply.
        commands cmd;
        try {
            cmd = commands.valueOf(command);
        } catch (IllegalArgumentException | NullPointerException e) {
            return Conversions.JavatoAS3String("command not found");
        }
        switch (cmd)
        {
            case isTestVersion : {
                showTestVersionDialog(context);
                break;
            }
            case toPlayVideoIntent : {
                if (isDialogCalled && !isDialogClicked) break;    // this will prevent video player launch when there is a dialog showing on screen.

                // One intent is kept across calls, and its extras from an earlier call are cleared
                // before reuse.
                if (_intent == null) _intent = new Intent(Intent.ACTION_VIEW);
                else _intent.replaceExtras((Bundle) null);

                String movieurl = Conversions.AS3toJavaString(args[1]);

                // The third argument selects the source. onSdCardAppPrivate, and any value not
                // matched below, returns without starting anything.
                if (Conversions.AS3toJavaString(args[2]).equals("onSdCardAppPrivate")) {
                    break;
                }
                if (Conversions.AS3toJavaString(args[2]).equals("online")) {
                    // The URL string is parsed as given, with a wildcard video type so any
                    // installed video player can answer.
                    _intent.setDataAndType(Uri.parse(movieurl), "video/*");
                    context.getActivity().startActivity(_intent);
                    break;
                }
                if (Conversions.AS3toJavaString(args[2]).equals("onSdCard")) {
                    // Here the second argument is a filesystem path and is turned into a file Uri.
                    File file = new File( movieurl );
                    _intent.setDataAndType(Uri.fromFile(file), "video/*");
                    context.getActivity().startActivity(_intent);
                    break;
                }

                break;
            }
            default:
            {
                retFREObject = Conversions.JavatoAS3String("command not found");
                break;
            }
        }

        return retFREObject;
    }

    /**
     * this method shows an android dialog that tells this is a demo version of the extension. :)
     */
    private void showTestVersionDialog (FREContext context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context.getActivity());
        dialogBuilder.setTitle("ANE DEMO VERSION");
        dialogBuilder.setMessage("You are using a demo version of this extension! www.extension-vendor.example");
        dialogBuilder.setCancelable(false);
        
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Clearing the block only here means video launches stay disabled until the user
                // presses OK.
                isDialogClicked = true;
            }
        });
        
        AlertDialog myAlert = dialogBuilder.create();
        myAlert.show();

        // Set only after show. From now until OK is pressed, toPlayVideoIntent returns without
        // launching.
        isDialogCalled = true;
    }
}
