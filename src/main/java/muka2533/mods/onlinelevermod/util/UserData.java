/*
 * A serializable record of the account name, password and id that UserDataManager saves to and
 * loads from its data file.
 */
package muka2533.mods.onlinelevermod.util;

import java.io.Serializable;

public class UserData implements Serializable{
	
	public String user_name;
	public String password;
	public int user_id;
	
	public UserData(String name, String pass, int id){
		this.user_name = name;
		this.password = pass;
		this.user_id = id;
	}

}
