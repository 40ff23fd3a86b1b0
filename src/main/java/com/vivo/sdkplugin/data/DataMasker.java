package com.vivo.sdkplugin.data;

import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.sdkplugin.validation.StringValidator;

public class DataMasker {

    public static String mask(String data){
        if(TextUtils.isEmpty(data)){
            return "";
        }
        if (!StringValidator.isValidFormat(data)) {
            if (StringValidator.isPlainFormat(data)) {
                return data.substring(0, 3) + StringDecoder.decode("TUJOTA==", "ghdfrusk*8") + data.substring(7);
            }
            int len = data.length();
            String masked = data;
            if(len <= 3){
                if(len == 3){
                    masked = data.substring(0, 1) + StringDecoder.decode("TQ==", "ghdfrusk*8") + data.substring(data.length() - 1);
                }else if(len == 2){
                    masked = data.substring(0, 1) + StringDecoder.decode("TQ==", "ghdfrusk*8");
                }

            }else {
                // keep at most four leading characters visible
                int visibleCount = len - 3;
                if(visibleCount > 4){
                  visibleCount = 4;
                }
                masked = data.substring(0, visibleCount) + StringDecoder.decode("TUI=", "ghdfrusk*8") + data.substring(data.length() - 1);
            }
            return masked;
        }
        String[] parts = data.split(StringDecoder.decode("Jw==", "ghdfrusk*8"));
        int len = parts[0].length();
        if (len <= 3) {
            return data;
        }
        int visibleCount = len - 3;
        if (visibleCount > 4) {
            visibleCount = 4;
        }
        return parts[0].substring(0, visibleCount) + StringDecoder.decode("TUI=", "ghdfrusk*8") + parts[0].substring(parts[0].length() - 1) + StringDecoder.decode("Jw==", "ghdfrusk*8") + parts[1];
    }
}
