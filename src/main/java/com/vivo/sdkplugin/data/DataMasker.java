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
            String maseed = data;
            if(len <= 3){
                if(len == 3){
                    maseed = data.substring(0, 1) + StringDecoder.decode("TQ==", "ghdfrusk*8") + data.substring(data.length() - 1);
                }else if(len == 2){
                    maseed = data.substring(0, 1) + StringDecoder.decode("TQ==", "ghdfrusk*8");
                }

            }else {
                // keep at most four leading characters visible
                int s = len - 3;
                if(s > 4){
                  s = 4;
                }
                maseed = data.substring(0, s) + StringDecoder.decode("TUI=", "ghdfrusk*8") + data.substring(data.length() - 1);
            }
            return maseed;
        }
        String[] phoneArr = data.split(StringDecoder.decode("Jw==", "ghdfrusk*8"));
        int len = phoneArr[0].length();
        if (len <= 3) {
            return data;
        }
        int s = len - 3;
        if (s > 4) {
            s = 4;
        }
        return phoneArr[0].substring(0, s) + StringDecoder.decode("TUI=", "ghdfrusk*8") + phoneArr[0].substring(phoneArr[0].length() - 1) + StringDecoder.decode("Jw==", "ghdfrusk*8") + phoneArr[1];
    }
}
