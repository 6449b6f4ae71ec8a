// A plain stand-in for the QR scanner app: no camera; it decodes a given image with com.google.zxing:core.
package com.google.zxing.client.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionLink;

/**
 * The image comes from the extra "ImagePath" (a file) or the intent data (a Uri); with neither, an image
 * is picked. The decoded text goes back as "SCAN_RESULT"; a link started from the app's scan action
 * (extra "ActionItem") goes back as an "ActionItem" for the caller to run, or runs here when no one waits.
 */
public class CaptureActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("ImagePath");
        if (path != null) {
            decode(BitmapFactory.decodeFile(path));
        } else if (getIntent().getData() != null) {
            decode(load(getIntent().getData()));
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            decode(load(data.getData()));
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private Bitmap load(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private void decode(Bitmap bitmap) {
        Result result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            } catch (Exception e) {
                result = null;
            }
        }
        // When no code is found, this stub shows a toast and finishes with RESULT_CANCELED, unlike
        // the ZXing scanner app, which keeps scanning camera frames until it decodes a code or the
        // user leaves.
        if (result == null) {
            Toast.makeText(this, "No code found in the image", Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        handleText(result.getText(), result.getBarcodeFormat().toString());
    }

    private void handleText(String text, String format) {
        final Intent data = new Intent();
        data.putExtra("SCAN_RESULT", text);
        data.putExtra("SCAN_RESULT_FORMAT", format);
        boolean fromAction = getIntent().getSerializableExtra("ActionItem") != null;
        String lower = text.toLowerCase();
        if (fromAction && (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("action:"))) {
            ActionItem item = new ActionItem(new ActionLink(text));
            if (getCallingActivity() != null) {
                data.putExtra("ActionItem", item);
            } else {
                ActionDispatcher.runAction((Context) this, item, null);
            }
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        setResult(RESULT_OK, data);
        if (!fromAction) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
