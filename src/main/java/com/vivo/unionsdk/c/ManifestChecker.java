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

    private void checkMetaData(ManifestInfo required, PackageInfo declared)
    {
        ArrayList requiredMetaData = required.getMetaData();
        Bundle declaredMetaData = declared.getMetaData();
        String key;
        String expected;
        if (requiredMetaData.isEmpty())
            return;
        if (declaredMetaData == null)
        {
            Iterator iterator = requiredMetaData.iterator();
            while (iterator.hasNext())
            {
                MetaDataItem item = (MetaDataItem)iterator.next();
                this.problems.add(StringDecoder.decode("", "") + item.getName());
            }
            return;
        }

        Iterator iterator = requiredMetaData.iterator();
        while (iterator.hasNext())
        {
            MetaDataItem item = (MetaDataItem)iterator.next();
            key = item.getName();
            expected = item.getValue();
            String actual = declaredMetaData.getString(key);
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

    private void checkActivityAliases(ManifestInfo required, PackageInfo declared)
    {
        Map declaredAliases = declared.getAliases();

        Iterator iterator = required.getActivityAliases().iterator();
        while (iterator.hasNext())
        {
            ActivityInfo alias = (ActivityInfo)iterator.next();
            String name = alias.getName();
            ActivityInfo declaredAlias = (ActivityInfo)declaredAliases.get(name);
            if (declaredAlias != null)
                problems.add(StringDecoder.decode("", "") + name);
        }
    }

    private void checkServices(ManifestInfo required, PackageInfo declared)
    {
        Map declaredServices = declared.getServices();

        Iterator iterator = required.getServices().iterator();
        while (iterator.hasNext())
        {
            ComponentInfo service = (ComponentInfo)iterator.next();
            String name = service.getName();
            ComponentInfo declaredService = (ComponentInfo)declaredServices.get(name);
            if (declaredService != null)
                problems.add(StringDecoder.decode("", "") + name);
        }

    }

    private void checkReceivers(ManifestInfo required, PackageInfo declared)
    {
        Map declaredReceivers = declared.getReceivers();

        Iterator iterator = required.getReceivers().iterator();
        while (iterator.hasNext())
        {
            ComponentInfo receiver = (ComponentInfo)iterator.next();
            String name = receiver.getName();
            ComponentInfo declaredReceiver = (ComponentInfo)declaredReceivers.get(name);
            if (declaredReceiver == null)
                problems.add(StringDecoder.decode("", "") + name);
        }

    }

    private void checkActivities(ManifestInfo required, PackageInfo declared)
    {
        ArrayList requiredActivities = required.getActivities();
        ArrayList disabledActivities = required.getDisabledActivities();
        Map declaredActivities = declared.getActivities();
        Iterator activityIterator = requiredActivities.iterator();
        while (activityIterator.hasNext())
        {
            ActivityInfo activity = (ActivityInfo)activityIterator.next();
            String name = activity.getName();
            ActivityInfo declaredActivity = (ActivityInfo)declaredActivities.get(name);
            if (declaredActivity == null)
            {
                problems.add(StringDecoder.decode("", "") + name);
                continue;
            }

            if (activity.getTheme() != declaredActivity.getTheme())
            {
                problems.add(StringDecoder.decode("", "") + name);
                continue;
            }

            compareFilterLists(activity.getIntentFilters(), declaredActivity.getIntentFilters(), name);
        }

        Iterator disabledIterator = disabledActivities.iterator();
        while (disabledIterator.hasNext())
        {
            ActivityInfo disabledActivity = (ActivityInfo)disabledIterator.next();
            String name = disabledActivity.getName();
            ActivityInfo declaredActivity = (ActivityInfo)declaredActivities.get(name);
            if (declaredActivity != null)
                problems.add(StringDecoder.decode("", "") + name);
        }
    }

    private void compareFilterLists(ArrayList<IntentFilter> requiredFilters, ArrayList<IntentFilter> declaredFilters, String activityName)
    {
        // filters of each list that found no match in the other one
        ArrayList unmatchedDeclared = new ArrayList();
        ArrayList unmatchedRequired = new ArrayList();
        int requiredCount = requiredFilters.size();
        int declaredCount = declaredFilters.size();
        if (requiredCount == 0)
            unmatchedDeclared.addAll(declaredFilters);
        else if (declaredCount == 0)
            unmatchedRequired.addAll(requiredFilters);
        else
        {
            unmatchedRequired.addAll(requiredFilters);
            unmatchedDeclared.addAll(declaredFilters);
            for (int i = 0; i < requiredCount; i++)
            {
                IntentFilter requiredFilter = requiredFilters.get(i);
                int matched = 0;
                for (int j = 0; j < declaredCount; j++)
                {
                    IntentFilter declaredFilter = declaredFilters.get(j);
                    if (matchFilters(requiredFilter, declaredFilter))
                    {
                        matched = 1;
                        unmatchedDeclared.remove(declaredFilter);
                    }
                }
                if (matched != 0)
                    unmatchedRequired.remove(requiredFilter);
            }
        }

        if (unmatchedDeclared.size() > 0 || unmatchedRequired.size() > 0)
            problems.add(StringDecoder.decode("", "") + activityName);
    }

    private boolean matchFilters(IntentFilter requiredFilter, IntentFilter declaredFilter)
    {
        return (matchFilterField(requiredFilter, declaredFilter, 0)) && (matchFilterField(requiredFilter, declaredFilter, 1)) && (matchFilterField(requiredFilter, declaredFilter, 2)) && (matchFilterField(requiredFilter, declaredFilter, 3)) && (matchFilterField(requiredFilter, declaredFilter, 4));
    }

    // field: 0 actions, 1 categories, 2 data schemes, 3 data authorities, 4 data paths
    private boolean matchFilterField(IntentFilter requiredFilter, IntentFilter declaredFilter, int field)
    {
        int requiredCount;
        int declaredCount;
        if (field == 0)
        {
            requiredCount = requiredFilter.countActions();
            declaredCount = declaredFilter.countActions();
        }
        else if (field == 1)
        {
            requiredCount = requiredFilter.countCategories();
            declaredCount = declaredFilter.countCategories();
        }
        else if (field == 2)
        {
            requiredCount = requiredFilter.countDataSchemes();
            declaredCount = declaredFilter.countDataSchemes();
        }
        else if (field == 3)
        {
            requiredCount = requiredFilter.countDataAuthorities();
            declaredCount = declaredFilter.countDataAuthorities();
        }
        else if (field == 4)
        {
            requiredCount = requiredFilter.countDataPaths();
            declaredCount = declaredFilter.countDataPaths();
        }
        else
        {
            requiredCount = 0;
            declaredCount = 0;
        }

        if (requiredCount != declaredCount)
        {
            return false;
        }

        for (int i = 0; i < requiredCount; i++)
        {
            int matched = 0;
            for (int j = 0; j < declaredCount; j++)
            {
                String first = null;
                String second = null;
                if (field == 0)
                {
                    first = requiredFilter.getAction(i);
                    second = declaredFilter.getAction(j);
                }
                else if (field == 1)
                {
                    first = requiredFilter.getCategory(i);
                    second = declaredFilter.getCategory(j);
                }
                else if (field == 2)
                {
                    first = requiredFilter.getDataScheme(i);
                    second = declaredFilter.getDataScheme(j);
                }
                else if (field == 3)
                {
                    first = requiredFilter.getDataAuthority(i).getHost();
                    second = declaredFilter.getDataAuthority(j).getHost();
                }
                else if (field == 4)
                {
                    first = requiredFilter.getDataPath(i).getPath();
                    second = declaredFilter.getDataPath(j).getPath();
                }

                if (first.equals(second))
                    matched = 1;
            }

            if (matched == 0)
                return false;
        }

        return true;
    }

    private static byte[] readStream(InputStream input)
            throws IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true)
        {
            int count = input.read(buffer);
            if (count == -1)
                break;
            output.write(buffer, 0, count);
        }

        return output.toByteArray();
    }

    protected Void loadManifest(Void[] params)
    {
        InputStream input = null;
        try
        {
            try
            {
                input = appContext.getAssets().open(StringDecoder.decode("", ""));
            }
            catch (IOException e)
            {
                LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                input = null;
            }

            if (input == null)
            {
                problems.add(StringDecoder.decode("", ""));
                return null;
            }

            byte[] manifestBytes;
            try
            {
                manifestBytes = readStream(input);
            }
            catch (IOException e)
            {
                LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                manifestBytes = null;
            }

            if (manifestBytes == null)
            {
                LogUtil.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return null;
            }

            ManifestInfo required = ManifestParser.parseManifest(this.appContext, new ByteArrayInputStream(manifestBytes));
            if (required == null)
            {
                problems.add(StringDecoder.decode("", ""));
                return null;
            }

            PackageInfo declared = PackageInfoLoader.readManifest(this.appContext);
            if (declared == null)
            {
                problems.add(StringDecoder.decode("", ""));
                return null;
            }

            checkActivities(required, declared);
            checkServices(required, declared);
            checkActivityAliases(required, declared);
            checkReceivers(required, declared);
            checkMetaData(required, declared);
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return null;
    }


    protected void reportResult(Void result)
    {
        super.onPostExecute(result);
        StringBuilder message = new StringBuilder();
        Iterator iterator = this.problems.iterator();
        while (iterator.hasNext())
        {
            String problem = (String)iterator.next();
            message.append(problem + "\n\t");
        }

        if (TextUtils.isEmpty(message.toString()))
            message.append(StringDecoder.decode("", ""));
        LogUtil.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + message.toString() + StringDecoder.decode("", ""));
        if (!this.problems.isEmpty())
            throw new IllegalArgumentException(StringDecoder.decode("", "") + message.toString() + StringDecoder.decode("", ""));
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadManifest((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        reportResult((Void)result);
    }
}
