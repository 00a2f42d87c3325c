/*
 * Holds the four background colours used for list rows: default, selected, highlighted, and
 * highlighted plus selected. It persists them by Java serialization to ./config/colors_config.dat,
 * relative to the working directory. loadScheme copies the colours of a stored instance into this
 * object and falls back to the built-in defaults when the file is absent. saveScheme writes the
 * whole object. Either failure is reported in a message dialog and a printed stack trace.
 */
package ui;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JOptionPane;

public class ColorScheme implements Serializable{
    
    private Color defColor;
    private Color selColor;
    private Color highColor;
    private Color highSelColor;
    private File colorsFile;
    /**
     * Stored files carry this UID, so changing it makes existing files fail to deserialize and
     * triggers the load error dialog.
     */
    private static final long serialVersionUID = 49L;
    
    public ColorScheme() {
        initializeDefault();
        this.colorsFile = new File("./config/colors_config.dat");
    }
    
    public ColorScheme(Color defColor, Color selColor, Color highColor,
            Color highSelColor) {
        this.defColor = defColor;
        this.selColor = selColor;
        this.highColor = highColor;
        this.highSelColor = highSelColor;
        this.colorsFile = new File("./config/colors_config.dat");
    }
    
    
    private void initializeDefault() {
        // These built-in colours apply both to a new scheme and whenever loadScheme finds no file.
        defColor = Color.ORANGE;
        selColor = Color.BLUE;
        highColor = Color.RED;
        highSelColor = Color.YELLOW;
        
    }
    
    public Color getDefColor() {
        return defColor;
    }

    public void setDefColor(Color defColor) {
        this.defColor = defColor;
    }

    public Color getSelColor() {
        return selColor;
    }

    public void setSelColor(Color selColor) {
        this.selColor = selColor;
    }

    public Color getHighColor() {
        return highColor;
    }

    public void setHighColor(Color highColor) {
        this.highColor = highColor;
    }

    public Color getHighSelColor() {
        return highSelColor;
    }

    public void setHighSelColor(Color highSelColor) {
        this.highSelColor = highSelColor;
    }
    
    public void saveScheme() {
        try {
            // If the config directory does not exist, the stream constructor throws and the save
            // error dialog appears.
            FileOutputStream fs = new FileOutputStream(colorsFile);
            ObjectOutputStream os = new ObjectOutputStream(fs);
            // The whole object is written, including the File field, because java.io.File is
            // itself Serializable.
            os.writeObject(this);
            os.close();
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                "Color scheme could not be saved.");
            e.printStackTrace();
        }
    }
    
    public void loadScheme() {
        try {
            if (colorsFile.exists()) {
                FileInputStream fis = new FileInputStream(colorsFile);
                ObjectInputStream ois = new ObjectInputStream(fis);
                // Only the four colours are copied into this instance, so renderers holding a
                // reference to it see the loaded colours and colorsFile stays unchanged.
                ColorScheme cs = (ColorScheme) ois.readObject();
                this.defColor = cs.getDefColor();
                this.selColor = cs.getSelColor();
                this.highColor = cs.getHighColor();
                this.highSelColor = cs.getHighSelColor();
                ois.close();
            } else {
                initializeDefault();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Color scheme could not be loaded.");
            e.printStackTrace();
        }
        
    }
    
}
