package com.dorbemex.nextvideolite;
import android.content.SharedPreferences;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends SherlockActivity implements ActionBar.OnNavigationListener
{
    private SharedPreferences sp;

    /**
     * Collects description, hoster and language lines in page order, then rewrites each hoster
     * line into a mobile URL for that host. Index 0 is assumed to hold the description line, so
     * the first match in the page decides what gets trimmed as a description.
     */
    private ArrayList<String> nextVideoGetLinks(String url)
    {
        ArrayList<String> links = new ArrayList<String>();
        InputStream is = null;
        try
        {
            URL u = new URL(url);
            is = u.openStream();
            String s;
            BufferedReader temp = new BufferedReader(new InputStreamReader(is));
            while ((s = temp.readLine()) != null)
            {
                if (s.contains("<span><strong>Description</strong>") || s.contains("novamov.com") || s.contains("videoweed.es") || s.contains("divxstage.eu") || s.contains("movshare.net") || s.contains("nowvideo.eu"))
                {
                    links.add(s.trim());
                }
                if (s.contains("English") || s.contains("German") || s.contains("Spanish"))
                {
                    try
                    {
                        // The text after the first '}' has 2 leading and 9 trailing characters
                        // dropped; a line too short for that throws, and the catch below skips it
                        // without adding anything.
                        String sp = (s.trim().split("\\}"))[1];
                        links.add(sp.substring(2, sp.length() - 9));
                    } catch (Exception e){}
                }

            }
        }
        catch (MalformedURLException mue)
        {
            System.out.println("Ouch - a MalformedURLException happened.");
            mue.printStackTrace();
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.out.println("Oops- an IOException happened.");
            System.out.println("Failed to connect");
        }
        finally
        {
            try
            {
                if (is != null) is.close();
            }
            catch (IOException ioe)
            {
            }
        }

        // Each hoster entry costs one extra page fetch through getId, so this loop's run time
        // grows with the number of links.
        for (int i = 0; i < links.size(); i++) {
            try {
                if (i == 0) {
                    // Fixed cut of 42 leading and 14 trailing characters of the raw description
                    // line; anything after a "<a" tag is then dropped.
                    links.set(i, links.get(i).substring(42, links.get(i).length()-14));
                    if (links.get(i).contains("<a")) {
                        links.set(i, links.get(i).split("<a")[0]);
                    }
                } else if (links.get(i).equalsIgnoreCase("english") || links.get(i).equalsIgnoreCase("spanish") || links.get(i).equalsIgnoreCase("german")) {
                } else {
                    if (links.get(i).contains("novamov.com")) {
                        // Piece [5] of a quote split is the third quoted value in the line, taken
                        // as a site-relative path and prefixed with the host.
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.novamov.com/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("videoweed.es")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.videoweed.es/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("divxstage.eu")) {
                        String ur = "http://www.movs.ch" + links.get(i).split("\"")[5];
                        String id = getId(ur);
                        links.set(i, "http://www.divxstage.eu/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("movshare.net")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.movshare.net/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("nowvideo.eu")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.nowvideo.eu/mobile/index.php?id=" + id);
                    }
                }
            } catch (Exception e) {
                // A failing entry is removed and i stepped back so the element that slides into
                // slot i is processed next. Setting -1 at slot 0 makes the loop's i++ return to 0,
                // so the new first element is again treated as the description.
                links.remove(i);
                if (i == 0) i = -1;
                else i--;
                System.out.println(e.getStackTrace());
            }
        }
        return links;
    }

    /**
     * Same scan as nextVideoGetLinks, plus the IMDb link and the line after the first "percent"
     * marker. Slots 0 and 1 are skipped by the rewrite loop and slot 2 is trimmed as the
     * description, so this relies on those two extra lines appearing before the description in the
     * page.
     */
    private ArrayList<String> nextVideoGetMovieLinks(String url)
    {
        ArrayList<String> links = new ArrayList<String>();
        InputStream is = null;
        try
        {
            boolean found = false;
            URL u = new URL(url);
            is = u.openStream();
            String s;
            BufferedReader temp = new BufferedReader(new InputStreamReader(is));
            while ((s = temp.readLine()) != null)
            {
                if (s.contains("<span><strong>Description</strong>") || s.contains(">novamov.com<") || s.contains(">videoweed.es<") || s.contains(">divxstage.eu<") || s.contains(">movshare.net<") || s.contains(">nowvideo.eu<"))
                {
                    links.add(s.trim());
                }
                if(s.contains("imdb.com")){
                    // The first quoted value of the line is taken as the IMDb URL.
                    String temp2 = s.split("\"")[1];
                    temp2 = temp2.replace("tt", "tt0");
                    temp2 = temp2.replaceFirst("tt0", "tt");
                    links.add(temp2);
                }
                // The value sits on the line after the marker; found limits this to the first
                // marker. s is replaced, so the language check below tests the value line.
                if (s.contains("class=\"percent\"") && (!found)){
                    s = temp.readLine();
                    links.add(s.trim());
                    found = true;
                }
                if (s.contains(">English<") || s.contains(">German<") || s.contains(">Spanish<"))
                {
                    String sp = (s.trim().split("\\}"))[1];
                    links.add(sp.substring(2, sp.length() - 9));
                }

            }
        }
        catch (MalformedURLException mue)
        {
            System.out.println("Ouch - a MalformedURLException happened.");
            mue.printStackTrace();
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.out.println("Oops- an IOException happened.");
            System.out.println("Failed to connect");
        }
        finally
        {
            try
            {
                if (is != null) is.close();
            }
            catch (IOException ioe)
            {
            }
        }

        // Starts at 2 so the IMDb link and the percent value pass through unchanged.
        for (int i = 2; i < links.size(); i++) {
            try {
                if (i == 2) {
                    links.set(i, links.get(i).substring(42, links.get(i).length()-14));
                    if (links.get(i).contains("<a")) {
                        links.set(i, links.get(i).split("<a")[0]);
                    }
                } else if (links.get(i).equalsIgnoreCase("english") || links.get(i).equalsIgnoreCase("spanish") || links.get(i).equalsIgnoreCase("german")) {
                } else {
                    if (links.get(i).contains("novamov.com")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.novamov.com/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("videoweed.es")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.videoweed.es/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("divxstage.eu")) {
                        String ur = "http://www.movs.ch" + links.get(i).split("\"")[5];
                        String id = getId(ur);
                        links.set(i, "http://www.divxstage.eu/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("movshare.net")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.movshare.net/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("nowvideo.eu")) {
                        String ur = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(ur);
                        links.set(i, "http://www.nowvideo.eu/mobile/index.php?id=" + id);
                    }
                }
            } catch (Exception e) {
                links.remove(i);
                // i is never 0 here because the loop starts at 2, so a removal always steps back
                // by one.
                if (i == 0) i = -1;
                else i--;
                System.out.println(e.getStackTrace());
            }
        }
        return links;
    }

    /**
     * Returns the id from the last "share.php?" line of the page, or "" when none is found or the
     * fetch fails.
     */
    private String getId(String ur)
    {
        InputStream is1 = null;
        String id = "";
        try
        {
            URL u = new URL(ur);
            is1 = u.openStream();
            String s1;
            BufferedReader temp1 = new BufferedReader(new InputStreamReader(is1));
            while ((s1 = temp1.readLine()) != null)
            {
                if (s1.contains("share.php?"))
                {
                    // The text between the first '=' and the next '&' in the first quoted value,
                    // so href="share.php?id=abc&x=1" yields "abc".
                    id = (s1.split("\""))[1].split("=")[1];
                    if(id.contains("&")) id = id.split("&")[0];
                }
            }
        }
        catch (MalformedURLException mue)
        {
            System.out.println("Ouch - a MalformedURLException happened.");
            mue.printStackTrace();
            // A malformed URL ends the whole process, not just this lookup; the same holds in
            // every fetch method here.
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.out.println("Oops- an IOException happened.");
            System.out.println("Failed to connect");
        }
        finally
        {
            try
            {
                if (is1 != null) is1.close();
            }
            catch (IOException ioe1)
            {
            }
        }
        return id;
    }

	/**
	 * Returns the target of the last "Click here to" line, or "" if there is none.
	 */
	public String getVid(String url)
	{
		String link = "";
		InputStream is = null;
		try
		{
			URL u = new URL(url);
			is = u.openStream();
			String s;
			BufferedReader temp = new BufferedReader(new InputStreamReader(is));
			while ((s = temp.readLine()) != null)
			{
				if (s.contains("Click here to"))
				{
					link = s.trim();
				}

			}
		}
		catch (MalformedURLException mue)
		{
			System.out.println("Ouch - a MalformedURLException happened.");
			mue.printStackTrace();
			System.exit(1);
		}
		catch (IOException ioe)
		{
			System.out.println("Oops- an IOException happened.");
			System.out.println("Failed to connect");
		}
		finally
		{
			try
			{
				if (is != null) is.close();
			}
			catch (IOException ioe)
			{
			}
		}
		// Keeps what precedes "class". The length check guards substring(9), which removes the 9
		// characters of "<a href=\"" and the closing quote, so <a href="X" class=... yields X.
		link = (link.split("class"))[0].trim();
		if (link.length() > 8)
			link = link.substring(9, link.length() - 1);
		return link;
	}

    /**
     * Fetches result pages until one repeats, and returns entries shaped "title|movs.ch URL|image
     * URL".
     */
    private ArrayList<String> nextVideoSearch(String search, String category)
    {
        ArrayList<String> results = new ArrayList<String>();
        ArrayList<String> allresults = new ArrayList<String>();
        InputStream is = null;
        // Only spaces are escaped; other characters go into the URL as typed.
        String s = search.replace(" ", "%20");
        boolean done = false;
        int pageCounter = 1;

        while (done == false)
        {
            try
            {
                URL u = new URL("http://www.movs.ch/" + category + "/Year-Any/Genre-Any/Letter-Any/Relevancy/Page" + pageCounter + "/Search-" + s + ".html");
                is = u.openStream();
                String data;
                BufferedReader temp = new BufferedReader(new InputStreamReader(is));
                while ((data = temp.readLine()) != null)
                {
                    if (data.contains("href=") && data.contains("src=") && data.contains("title="))
                    {
                        results.add(data.trim());
                    }
                }
            }
            catch (MalformedURLException mue)
            {
                System.out.println("Ouch - a MalformedURLException happened.");
                mue.printStackTrace();
                System.exit(1);
            }
            catch (IOException ioe)
            {
                System.out.println("Oops- an IOException happened.");
                System.out.println("Failed to connect");
            }
            finally
            {
                try
                {
                    if (is != null) is.close();
                }
                catch (IOException ioe)
                {
                }
            }
            //Process results into movie names, images, and the movs urls.
            for (int i = 0; i < results.size(); i++)
            {
                String[] arr = results.get(i).split("\"");
                if (arr.length > 0)
                {
                    // Expects href, src and alt in that order: arr[1] is the link, arr[3] the
                    // image and arr[5] the alt text. Lines not in that shape are removed, stepping
                    // i back so nothing is skipped.
                    if (arr[0].contains("href") && arr[2].contains("img") && arr[4].contains("alt"))
                    {
                        String t = arr[1].trim();
                        String t1 = arr[3].trim();
                        String t2 = arr[5].trim();
                        t2 = t2.replace(".", "");
                        t2 = t2.replace("online free", "");
                        // The result of trim is not kept, so t2 stays as it was.
                        t2.trim();
                        // The first 5 characters of the alt text are dropped before it is used as
                        // the title.
                        String combined = t2.substring(5) + "|" + "http://www.movs.ch" + t + "|" + t1;
                        results.set(i, combined);
                    }
                    else { results.remove(i); i--; }
                }
                else { results.remove(i); i--; }
            }

            // A page is taken as a repeat of the previous one when its last entry matches the last
            // entry already gathered; that page is discarded and the loop ends. A page with no
            // results never matches, so the loop keeps fetching.
            if (allresults.size() > 0 && results.size() > 0 && results.get(results.size() - 1).equalsIgnoreCase(allresults.get(allresults.size() - 1)))
            {
                done = true;
            }
            else
            {
                for (int i = 0; i < results.size(); i++)
                {
                    allresults.add(results.get(i));
                }
                pageCounter++;
                results.clear();
            }
        }
        return allresults;
    }
    /**
     * Replaces the file's content with data, one item per line.
     */
    public void savePreferences(String fileName, ArrayList<String> data){
        File file = this.getFileStreamPath(fileName + ".txt");

        if(file.exists()) {
            try {

                // Writes go to a temp file in the same folder, which then replaces the original by
                // delete and rename.
                File temp = File.createTempFile("file", ".txt", file.getParentFile());

                BufferedReader reader = new BufferedReader(new FileReader(file));
                BufferedWriter writer = new BufferedWriter(new FileWriter(temp));

                String line;
                // The old lines are read and discarded, so none of them reach the new file.
                while ((line = reader.readLine()) != null) {
                }
                for (int i = 0; i < data.size(); i++) {
                    writer.write(data.get(i) + "\n");
                }
                writer.flush();
                reader.close();
                writer.close();
                file.delete();
                temp.renameTo(file);
            }
            catch (IOException ioe) {
                Log.e("", "ERROR trying to RE-access file");
                ioe.printStackTrace();
            }
        } else {
            try {
                // This absolute path is the app's files folder for this package, the same place
                // getFileStreamPath points to.
                File newFile = new File("/data/data/com.dorbemex.nextvideolite/files/" + fileName + ".txt");
                BufferedWriter writer = new BufferedWriter(new FileWriter(newFile));
                for (int i = 0; i < data.size(); i++) {
                    writer.write(data.get(i) + "\n");
                }

                writer.flush();
                writer.close();
            } catch (IOException ioe) {
                Log.e("", "ERROR trying to create file");
                ioe.printStackTrace();
            }
        }
        return;
    }

    /**
     * Returns null both when the file is missing and on a read error, so callers must check for
     * null, not for an empty list.
     */
    public ArrayList<String> getPreferences(String fileName){
        ArrayList<String> data = new ArrayList<String>();
        File file = this.getFileStreamPath(fileName + ".txt");
        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));

                Log.i("Preferences", "retreiving data");

                String line;
                while ((line = reader.readLine()) != null) {
                    data.add(line);
                }
                return data;
            } catch (IOException ioe) {
                Log.e("", "ERROR trying to RE-access file");
                ioe.printStackTrace();
                return null;
            }
        } else {
            Log.i("", "FILE DOESN'T EXIST");
            Log.i("", "Install data");
            return null;
        }
    }

    /**
     * Reads assets/lists/<filename>.jet as UTF-8. Each line keeps a trailing "\n", and a read
     * error returns whatever was read so far, possibly an empty list.
     */
    public ArrayList<String> getList(String filename){
        ArrayList<String> ms = new ArrayList<String>();
        try {
            InputStream is = getApplicationContext().getAssets().open("lists/" + filename + ".jet");
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                ms.add(line + "\n");
            }
        } catch (IOException ioe){
            Log.e("", "ERROR trying to create file");
            ioe.printStackTrace();
        }
        return ms;
    }
}
