package com.vivo.unionsdk.c;

import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.PackageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class ManifestChecker extends AsyncTask
{
    private ArrayList<String> problems = new ArrayList();
    private Context appContext;

    ManifestChecker(Context context)
    {

        this.appContext = context.getApplicationContext();
    }

    private void checkMetaData(ManifestInfo paramManifestInfo, PackageInfo paramPackageInfo)
    {
        ArrayList localArrayList = paramManifestInfo.getMetaData();
        Bundle localBundle = paramPackageInfo.getMetaData();
        String key;
        String expected;
        if (localArrayList.isEmpty())
            return;
        if (localBundle == null)
        {
            Iterator localIterator2 = localArrayList.iterator();
            while (localIterator2.hasNext())
            {
                MetaDataItem localMetaDataItem3 = (MetaDataItem)localIterator2.next();
                this.problems.add(StringDecoder.decode("", "") + localMetaDataItem3.getName());
            }
            return;
        }

        Iterator localIterator1 = localArrayList.iterator();
        while (localIterator1.hasNext())
        {
            MetaDataItem localMetaDataItem1 = (MetaDataItem)localIterator1.next();
            key = localMetaDataItem1.getName();
            expected = localMetaDataItem1.getValue();
            String actual = localBundle.getString(key);
            if (TextUtils.isEmpty(actual))
            {
                this.problems.add(StringDecoder.decode("", "") + key);
                continue;
            }

            if ((!TextUtils.isEmpty(expected)) && (!expected.equals(actual)))
            {
                problems.add(StringDecoder.decode("", "") + key);
            }
        }

    }

    private void checkActivities(ManifestInfo paramManifestInfo, PackageInfo paramPackageInfo)
    {
        Map localMap = paramPackageInfo.getAliases();

        Iterator localIterator = paramManifestInfo.getActivityAliases().iterator();
        while (localIterator.hasNext())
        {
            ActivityInfo localActivityInfo = (ActivityInfo)localIterator.next();
            String name = localActivityInfo.getName();
            ActivityInfo localActivityInfo1 = (ActivityInfo)localMap.get(name);
            if (localActivityInfo1 != null)
                problems.add(StringDecoder.decode("", "") + name);
        }
    }

    private void checkServices(ManifestInfo paramManifestInfo, PackageInfo paramPackageInfo)
    {
        Map localMap = paramPackageInfo.getServices();

        Iterator localIterator = paramManifestInfo.getServices().iterator();
        while (localIterator.hasNext())
        {
            ComponentInfo localComponentInfo2 = (ComponentInfo)localIterator.next();
            String name = localComponentInfo2.getName();
            ComponentInfo localComponentInfo1 = (ComponentInfo)localMap.get(name);
            if (localComponentInfo1 != null)
                problems.add(StringDecoder.decode("", "") + name);
        }

    }

    private void checkReceivers(ManifestInfo paramManifestInfo, PackageInfo paramPackageInfo)
    {
        Map localMap = paramPackageInfo.getReceivers();

        Iterator localIterator = paramManifestInfo.getReceivers().iterator();
        while (localIterator.hasNext())
        {
            ComponentInfo localComponentInfo = (ComponentInfo)localIterator.next();
            String name = localComponentInfo.getName();
            ComponentInfo localComponentInfo1 = (ComponentInfo)localMap.get(name);
            if (localComponentInfo1 == null)
                problems.add(StringDecoder.decode("", "") + name);
        }

    }

    private void checkIntentFilters(ManifestInfo paramManifestInfo, PackageInfo paramPackageInfo)
    {
        ArrayList localArrayList1 = paramManifestInfo.getActivities();
        ArrayList localArrayList2 = paramManifestInfo.getDisabledActivities();
        Map localMap = paramPackageInfo.getActivities();
        Iterator localIterator1 = localArrayList1.iterator();
        while (localIterator1.hasNext())
        {
            ActivityInfo localActivityInfo2 = (ActivityInfo)localIterator1.next();
            String name = localActivityInfo2.getName();
            ActivityInfo localActivityInfo1 = (ActivityInfo)localMap.get(name);
            if (localActivityInfo1 == null)
            {
                problems.add(StringDecoder.decode("", "") + name);
                continue;
            }

            if (localActivityInfo2.getTheme() != localActivityInfo1.getTheme())
            {
                problems.add(StringDecoder.decode("", "") + name);
                continue;
            }

            compareFilterLists(localActivityInfo2.getIntentFilters(), localActivityInfo1.getIntentFilters(), name);
        }

        Iterator localIterator2 = localArrayList2.iterator();
        while (localIterator2.hasNext())
        {
            ActivityInfo localActivityInfo3 = (ActivityInfo)localIterator2.next();
            String name = localActivityInfo3.getName();
            ActivityInfo localActivityInfo4 = (ActivityInfo)localMap.get(name);
            if (localActivityInfo4 != null)
                problems.add(StringDecoder.decode("", "") + name);
        }
    }

    private void compareFilterLists(ArrayList<IntentFilter> paramArrayList1, ArrayList<IntentFilter> paramArrayList2, String paramString)
    {
        // filters of each list that found no match in the other one
        ArrayList localArrayList1 = new ArrayList();
        ArrayList localArrayList2 = new ArrayList();
        int i = paramArrayList1.size();
        int j = paramArrayList2.size();
        if (i == 0)
            localArrayList1.addAll(paramArrayList2);
        else if (j == 0)
            localArrayList2.addAll(paramArrayList1);
        else
        {
            localArrayList2.addAll(paramArrayList1);
            localArrayList1.addAll(paramArrayList2);
            for (int k = 0; k < i; k++)
            {
                IntentFilter localIntentFilter1 = (IntentFilter)paramArrayList1.get(k);
                int m = 0;
                for (int n = 0; n < j; n++)
                {
                    IntentFilter localIntentFilter2 = (IntentFilter)paramArrayList2.get(n);
                    if (matchFilters(localIntentFilter1, localIntentFilter2))
                    {
                        m = 1;
                        localArrayList1.remove(localIntentFilter2);
                    }
                }
                if (m != 0)
                    localArrayList2.remove(localIntentFilter1);
            }
        }

        if (localArrayList1.size() > 0 || localArrayList2.size() > 0)
            problems.add(StringDecoder.decode("", "") + paramString);
    }

    private boolean matchFilters(IntentFilter paramIntentFilter1, IntentFilter paramIntentFilter2)
    {
        return (matchFilterField(paramIntentFilter1, paramIntentFilter2, 0)) && (matchFilterField(paramIntentFilter1, paramIntentFilter2, 1)) && (matchFilterField(paramIntentFilter1, paramIntentFilter2, 2)) && (matchFilterField(paramIntentFilter1, paramIntentFilter2, 3)) && (matchFilterField(paramIntentFilter1, paramIntentFilter2, 4));
    }

    // field: 0 actions, 1 categories, 2 data schemes, 3 data authorities, 4 data paths
    private boolean matchFilterField(IntentFilter paramIntentFilter1, IntentFilter paramIntentFilter2, int paramInt)
    {
        int i;
        int j;
        if (paramInt == 0)
        {
            i = paramIntentFilter1.countActions();
            j = paramIntentFilter2.countActions();
        }
        else if (paramInt == 1)
        {
            i = paramIntentFilter1.countCategories();
            j = paramIntentFilter2.countCategories();
        }
        else if (paramInt == 2)
        {
            i = paramIntentFilter1.countDataSchemes();
            j = paramIntentFilter2.countDataSchemes();
        }
        else if (paramInt == 3)
        {
            i = paramIntentFilter1.countDataAuthorities();
            j = paramIntentFilter2.countDataAuthorities();
        }
        else if (paramInt == 4)
        {
            i = paramIntentFilter1.countDataPaths();
            j = paramIntentFilter2.countDataPaths();
        }
        else
        {
            i = 0;
            j = 0;
        }

        if (i != j)
        {
            return false;
        }

        for (int k = 0; k < i; k++)
        {
            int m = 0;
            for (int n = 0; n < j; n++)
            {
                String first = null;
                String second = null;
                if (paramInt == 0)
                {
                    first = paramIntentFilter1.getAction(k);
                    second = paramIntentFilter2.getAction(n);
                }
                else if (paramInt == 1)
                {
                    first = paramIntentFilter1.getCategory(k);
                    second = paramIntentFilter2.getCategory(n);
                }
                else if (paramInt == 2)
                {
                    first = paramIntentFilter1.getDataScheme(k);
                    second = paramIntentFilter2.getDataScheme(n);
                }
                else if (paramInt == 3)
                {
                    first = paramIntentFilter1.getDataAuthority(k).getHost();
                    second = paramIntentFilter2.getDataAuthority(n).getHost();
                }
                else if (paramInt == 4)
                {
                    first = paramIntentFilter1.getDataPath(k).getPath();
                    second = paramIntentFilter2.getDataPath(n).getPath();
                }

                if (first.equals(second))
                    m = 1;
            }

            if (m == 0)
                return false;
        }

        return true;
    }

    private static byte[] readStream(InputStream paramInputStream)
            throws IOException
    {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] arrayOfByte = new byte[4096];
        while (true)
        {
            int i = paramInputStream.read(arrayOfByte);
            if (i == -1)
                break;
            localByteArrayOutputStream.write(arrayOfByte, 0, i);
        }

        return localByteArrayOutputStream.toByteArray();
    }

    protected Void loadManifest(Void[] arrayOfVoid)
    {
        InputStream localInputStream = null;
        try
        {
            try
            {
                localInputStream = appContext.getAssets().open(StringDecoder.decode("", ""));
            }
            catch (IOException localIOException1)
            {
                LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), localIOException1);
                localInputStream = null;
            }

            if (localInputStream == null)
            {
                problems.add(StringDecoder.decode("", ""));
                return null;
            }

            byte[] arrayOfByte;
            try
            {
                arrayOfByte = readStream(localInputStream);
            }
            catch (IOException localIOException2)
            {
                LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), localIOException2);
                arrayOfByte = null;
            }

            if (arrayOfByte == null)
            {
                LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return null;
            }

            ManifestInfo localManifestInfo = ManifestParser.parseManifest(this.appContext, new ByteArrayInputStream(arrayOfByte));
            if (localManifestInfo == null)
            {
                problems.add(StringDecoder.decode("", ""));
                return null;
            }

            PackageInfo localPackageInfo = PackageInfoLoader.readManifest(this.appContext);
            if (localPackageInfo == null)
            {
                problems.add(StringDecoder.decode("", ""));
                return null;
            }

            checkIntentFilters(localManifestInfo, localPackageInfo);
            checkServices(localManifestInfo, localPackageInfo);
            checkActivities(localManifestInfo, localPackageInfo);
            checkReceivers(localManifestInfo, localPackageInfo);
            checkMetaData(localManifestInfo, localPackageInfo);
        }
        finally
        {
            if (localInputStream != null)
            {
                try
                {
                    localInputStream.close();
                }
                catch (IOException localIOException3)
                {
                }
            }
        }
        return null;
    }


    protected void reportResult(Void paramVoid)
    {
        super.onPostExecute(paramVoid);
        StringBuilder localStringBuilder = new StringBuilder();
        Iterator localIterator = this.problems.iterator();
        while (localIterator.hasNext())
        {
            String problem = (String)localIterator.next();
            localStringBuilder.append(problem + "\n\t");
        }

        if (TextUtils.isEmpty(localStringBuilder.toString()))
            localStringBuilder.append(StringDecoder.decode("", ""));
        LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + localStringBuilder.toString() + StringDecoder.decode("", ""));
        if (!this.problems.isEmpty())
            throw new IllegalArgumentException(StringDecoder.decode("", "") + localStringBuilder.toString() + StringDecoder.decode("", ""));
    }

    @Override
    protected Object doInBackground(Object[] paramArrayOfVoid)
    {
        return loadManifest((Void[]) paramArrayOfVoid);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        reportResult((Void)result);
    }
}
