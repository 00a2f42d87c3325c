/*
 * Reads and writes key-value settings in Java properties format for one file. readIni loads into a
 * fresh Properties backed by defaults that supply digitsNumber as "1", and it replaces the current
 * set only on success. On failure it shows a dialog and keeps the previous set, which after
 * construction is empty and has no defaults.
 */
package datalogic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.JOptionPane;

// Responsible for reading and writing INI files

public class ReadWriteIni {
	
	private File iniFile;
	private Properties prop;
	private Properties defaultProp;
	
	public ReadWriteIni(File iniFile){
		this.iniFile = iniFile;
		prop = new Properties();
		defaultProp = new Properties();
		defaultProp.setProperty("digitsNumber", "1");
	}
	
	public boolean readIni(){
		
		Properties p = new Properties(defaultProp);
		
		try{
			p.load(new FileInputStream(iniFile));
		}catch(Exception e) {
			JOptionPane.showMessageDialog(null, "File could not be opened.");
			return false;
			}
		prop = p;
		return true;	
	}
	
	public boolean writeIni(){
		try{
			// Properties.store writes only the keys set explicitly, so the defaults are not saved
			// to the file.
			prop.store(new FileOutputStream(iniFile), "Properties");
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "File could not be saved.");
			return false;
		}
		return true;
	}
	
	public String getProperty(String key){
		return prop.getProperty(key);
	}
	
	public void setProperty(String key, String value){
		prop.setProperty(key, value);
	}
	
	public Properties getDefaultProperties(){
		return this.defaultProp;
	}

}
