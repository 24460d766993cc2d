/*
 * Keeps the client's login state in two static fields and saves it as a Java-serialized UserData
 * in mods/onlinelevermod/userdata.olm under the working directory. setData stores new credentials
 * and marks the user logged in. readData loads the file and checks it with checkAccount, an HTTP
 * GET whose answer decides whether the user stays logged in or the file is deleted. deleteData
 * clears both the file and the state, and the getters read the cached UserData directly.
 */
package muka2533.mods.onlinelevermod.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UserDataManager {
	
	/**
	 * Set true by setData or by a positive server check in readData, and cleared by deleteData or
	 * when no file exists.
	 */
	public static boolean logined = false;
	public static UserData userData = null;
	
	public static void setData(String username, String pass, int id){
		String separator = File.separator;
		File file = new File("." + separator + "mods" + separator + "onlinelevermod" + separator + "userdata.olm");
		if(! file.exists()){
			File dir = new File("." + separator + "mods" + separator + "onlinelevermod");
			// mkdir creates only the last directory, so ./mods must already exist; a failed
			// createNewFile is only printed, and the write below still runs.
			dir.mkdir();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try(FileOutputStream fileOutStream = new FileOutputStream(file); ObjectOutputStream objOutStream = new ObjectOutputStream(fileOutStream)) {
			// The state is changed only after both streams open, so if the file cannot be opened,
			// userData and logined keep their previous values.
			userData = new UserData(username, pass, id);
			logined = true;
			objOutStream.writeObject(userData);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void readData(){
		// Cleared first, so a missing or unreadable file leaves userData null.
		userData = null;
		String separator = File.separator;
		File file = new File("." + separator + "mods" + separator + "onlinelevermod" + separator + "userdata.olm");
		if(file.exists()) {
			try {
				try(FileInputStream fileInStream = new FileInputStream(file); ObjectInputStream objInStream = new ObjectInputStream(fileInStream)) {
					userData = (UserData)objInStream.readObject();
				}
				// checkAccount has three outcomes: TRUE logs the user in; FALSE means the server
				// rejected the credentials, so the file is deleted; null (network failure or a
				// non-200 status) leaves logined false but keeps the file.
				Boolean checked = checkAccount(getUserName(), getPassword());
				logined = Boolean.TRUE.equals(checked);
				if(Boolean.FALSE.equals(checked))deleteData();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		else {
			logined = false;
		}
	}
	
	public static void deleteData(){
		String separator = File.separator;
		File file = new File("." + separator + "mods" + separator + "onlinelevermod" + separator + "userdata.olm");
		if(file.exists()) {
			userData = null;
			logined = false;
			file.delete();
		}
	}
	
	/**
	 * These getters do not check userData, so they throw NullPointerException before any data is
	 * loaded or after deleteData.
	 */
	public static String getUserName(){
		return userData.user_name;
	}
	
	public static String getPassword(){
		return userData.password;
	}
	
	public static int getUserID(){
		return userData.user_id;
	}
	
    /**
     * Returns TRUE or FALSE from the server's reply, or null when the request fails or the status
     * is not 200.
     */
    private static Boolean checkAccount(String name, String pass) {
        Boolean result = false;

        try {
            // String.valueOf turns a null name or password into the text "null" instead of
            // failing.
            final String username = URLEncoder.encode(String.valueOf(name), "UTF-8");
            final String password = URLEncoder.encode(String.valueOf(pass), "UTF-8");

            URL url = new URL("http://onlinetools.example/onlinelever/java/index.php?type=login&username="+username+"&password="+password);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                final int status = connection.getResponseCode();
                // Any status other than 200 gives null rather than false, so readData keeps the
                // stored file.
                if(status == HttpURLConnection.HTTP_OK){
	                try (InputStreamReader isr = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
	                        BufferedReader reader = new BufferedReader(isr)) {
	                    String line;
	                    // Each response line is "key:value"; the last "ok" or "error" line decides the result
	                    while((line = reader.readLine()) != null){
	                        // "ok:1" splits into two parts and sets true; "ok:" gives one part
	                        // because trailing empty strings are dropped, and "ok:a:b" gives
	                        // three, so both are ignored.
	                        final String[] split = line.split(":");
	                        if(split.length == 2){
	                            if(split[0].equals("ok")){
	                                result = true;
	                            }
	                            else if(split[0].equals("error")){
	                                result = false;
	                            }
	                        }
	                    }
	                }
                }
                else { result = null; }
            } finally {
                // The connection is released even when reading the response throws.
                if(connection != null) {
                    connection.disconnect();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // MalformedURLException and UnsupportedEncodingException are IOExceptions too, so they
            // also end here and give null.
            result = null;
        }
        return result;
    }

}
