/*
 * Modal preferences window that edits the digit count for position numbers and four cell colors.
 * The constructor builds a 5-by-3 grid of labels, color swatch panels and Select buttons. It fills
 * the swatches from the shared ColorScheme and the digit field from properties.ini. Every button
 * reports to actionPerformed, which switches on the action command. The swatch panels hold the
 * pending colors: ChooseColorDialog changes them live, and only Accept copies them into the
 * scheme, saves it, writes the digit count and tells the cell renderer to pick up the new scheme.
 */
package ui;

import datalogic.ReadWriteIni;

import almebex.AlmeBex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class PreferencesDialog extends JDialog implements ActionListener {
    /**
     * Swatch panels whose background is the working value of each color until saveScheme copies it
     * into colorScheme.
     */
    private JPanel              defaultPanel;
    private JPanel              selectedPanel;
    private JPanel              highlightedPanel;
    private JPanel              highlightedSelectedPanel;
    private AlmeBex         mainInstance;
    private ColorScheme         colorScheme;
    private CellSpace           cellRenderer;
    private JTextField          digitsInput;
    private File                iniFile;
    
    public PreferencesDialog(AlmeBex mainInstance, ColorScheme colorScheme, CellSpace cellRenderer){
        super(mainInstance.getFrame(), true);
        this.mainInstance = mainInstance;
        this.colorScheme = colorScheme;
        this.cellRenderer = cellRenderer;
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        
        /* Initial steps */
        this.setTitle("Preferences");
        // Relative path, resolved against the working directory; the same file is read when the
        // dialog opens and rewritten on Accept.
        this.iniFile = new File("./config/properties.ini");
        
        /* Components */
        JPanel panel = new JPanel();
        
        JLabel digitsLabel = new JLabel("Number of digits for positions numbers:");
        this.digitsInput = new JTextField(2);
        this.digitsInput.setToolTipText("Affects the number of trailing zeros on the positions numbers.");
        // Empty filler for the third column of the digits row, so the 15 children divide evenly
        // into the 5-by-3 grid.
        JLabel dummy = new JLabel();
        
        JLabel defaultLabel = new JLabel("Color for the default cell:");
        JLabel selectedLabel = new JLabel("Color for the selected cell:");
        JLabel highligthedLabel = new JLabel("Color for the highlighted cell:");
        JLabel highligthedSelectedLabel = new JLabel("Color for the selected highlighted cell:");
        
        this.defaultPanel = new JPanel();
        this.selectedPanel = new JPanel();
        this.highlightedPanel = new JPanel();
        this.highlightedSelectedPanel = new JPanel();
        
        defaultPanel.setPreferredSize(new Dimension(50,20));
        selectedPanel.setPreferredSize(new Dimension(50,20));
        highlightedPanel.setPreferredSize(new Dimension(50,20));
        highlightedSelectedPanel.setPreferredSize(new Dimension(50,20));
        
        JButton selDefaultButton = new JButton("Select...");
        JButton selSelectedButton = new JButton("Select...");
        JButton selHighlightedButton = new JButton("Select...");
        JButton selHighSelButton = new JButton("Select...");
        
        // Numeric commands tell the four Select buttons apart in actionPerformed, since all four
        // share the label "Select..."; Accept, Cancel and Reset get no command, so their label
        // text serves as the command.
        selDefaultButton.setActionCommand("1");
        selSelectedButton.setActionCommand("2");
        selHighlightedButton.setActionCommand("3");
        selHighSelButton.setActionCommand("4");
        
        JButton acceptButton = new JButton("Accept");
        JButton cancelButton = new JButton("Cancel");  
        JButton resetButton = new JButton("Reset");
        
        // Must run after the swatch panels are created, since it sets their backgrounds; it
        // reloads the scheme from its own store first.
        loadScheme();
        
        // Add order matters: the compact grid is filled row by row with three children per row, so
        // each row reads label, value component, button.
        panel.add(digitsLabel);
        panel.add(digitsInput);
        panel.add(dummy);
        panel.add(defaultLabel);
        panel.add(defaultPanel);
        panel.add(selDefaultButton);
        panel.add(selectedLabel);
        panel.add(selectedPanel);
        panel.add(selSelectedButton);
        panel.add(highligthedLabel);
        panel.add(highlightedPanel);
        panel.add(selHighlightedButton);
        panel.add(highligthedSelectedLabel);
        panel.add(highlightedSelectedPanel);
        panel.add(selHighSelButton);
        
        SpringLayout layout = new SpringLayout();
        panel.setLayout(layout);
        
        // The row and column counts must match the children added above: 5 rows times 3 columns
        // places all 15.
        SpringUtilities.makeCompactGrid(panel,
                5, 3,
                6, 6,     //initX, initY
                6, 6);    //xPad, yPad        
        
        /* Bottom panel for the accept, cancel & reset buttons */
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(acceptButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(resetButton);
        
        /* Button actions */
        acceptButton.addActionListener(this);
        cancelButton.addActionListener(this);
        resetButton.addActionListener(this);
        selDefaultButton.addActionListener(this);
        selSelectedButton.addActionListener(this);
        selHighlightedButton.addActionListener(this);
        selHighSelButton.addActionListener(this);

        // Runs after digitsInput exists and fills it with the stored digitsNumber value.
        readFromIni();
        
        /* Main frame */
        this.add(panel,BorderLayout.NORTH);
        this.add(buttonPanel,BorderLayout.SOUTH);
        this.pack();
        this.setLocationRelativeTo(null);
    }
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        // Accept order: the digit count is checked and written first, then the swatch colors go
        // into the scheme and are saved, and the renderer is refreshed last so it reads the
        // updated scheme. The dialog closes whether or not the digit count passed.
        if(ae.getActionCommand().equals("Accept")){
            writeToIni();
            saveScheme();
            cellRenderer.changeColorSheme();
            this.dispose();
            
        } else if (ae.getActionCommand().equals("Cancel")){
            // Cancel only closes the dialog; colors picked in ChooseColorDialog stay on the
            // swatches but are not copied into the scheme.
            this.dispose();
            
        } else if (ae.getActionCommand().equals("Reset")) {
            panelsDefault();
            
        } else if (ae.getActionCommand().equals("1")){
            // Each picker edits its own swatch directly, so the four branches differ only in which
            // panel and scheme color they pass.
            ChooseColorDialog ccd = new ChooseColorDialog(this, defaultPanel,colorScheme.getDefColor());
            ccd.setVisible(true);
            
        } else if (ae.getActionCommand().equals("2")) {
            ChooseColorDialog ccd = new ChooseColorDialog(this, selectedPanel,colorScheme.getSelColor());
            ccd.setVisible(true);
         
        } else if (ae.getActionCommand().equals("3")) {
            ChooseColorDialog ccd = new ChooseColorDialog(this,highlightedPanel,colorScheme.getHighColor());
            ccd.setVisible(true);
            
        } else if (ae.getActionCommand().equals("4")) {
            ChooseColorDialog ccd = new ChooseColorDialog(this,highlightedSelectedPanel,colorScheme.getHighSelColor());
            ccd.setVisible(true);    
        }
    }
    
    /**
     * Copies the colors of a freshly built ColorScheme into both the shared scheme and the
     * swatches; it does not call saveScheme.
     */
    private void panelsDefault() {
        ColorScheme dummyScheme = new ColorScheme();
        this.colorScheme.setDefColor(dummyScheme.getDefColor());
        this.colorScheme.setSelColor(dummyScheme.getSelColor());
        this.colorScheme.setHighColor(dummyScheme.getHighColor());
        this.colorScheme.setHighSelColor(dummyScheme.getHighSelColor());
        this.defaultPanel.setBackground(colorScheme.getDefColor());
        this.selectedPanel.setBackground(colorScheme.getSelColor());
        this.highlightedPanel.setBackground(colorScheme.getHighColor());
        this.highlightedSelectedPanel.setBackground(colorScheme.getHighSelColor());
    }
    
    private void loadScheme(){
        colorScheme.loadScheme();
        this.defaultPanel.setBackground(colorScheme.getDefColor());
        this.selectedPanel.setBackground(colorScheme.getSelColor());
        this.highlightedPanel.setBackground(colorScheme.getHighColor());
        this.highlightedSelectedPanel.setBackground(colorScheme.getHighSelColor());
    }
    
    /**
     * Reads back whatever the swatches currently show, so any color picked since the dialog opened
     * is what gets stored.
     */
    private void saveScheme(){
        this.colorScheme.setDefColor(defaultPanel.getBackground());
        this.colorScheme.setSelColor(selectedPanel.getBackground());
        this.colorScheme.setHighColor(highlightedPanel.getBackground());
        this.colorScheme.setHighSelColor(highlightedSelectedPanel.getBackground());
        this.colorScheme.saveScheme();
    }
    
    private void readFromIni() {
        ReadWriteIni rwi = new ReadWriteIni(iniFile);
        rwi.readIni();
        digitsInput.setText(rwi.getProperty("digitsNumber"));
    }
    
    /**
     * Only a positive integer is stored. Empty text and "0" both show the warning and write
     * nothing. For "4", the value 4 is set as digitsNumber, passed to mainInstance, and the file
     * is rewritten.
     */
    private void writeToIni() {
        ReadWriteIni rwi = new ReadWriteIni(iniFile);
        if(digitsInput.getText() == null || digitsInput.getText().equals("")) {
            JOptionPane.showMessageDialog(null, "Must input integer number\non number of digits.");
        } else {
            Scanner input = new Scanner(digitsInput.getText());
            // Because && short-circuits, nextInt is reached only when hasNextInt is true; the
            // number is only checked here, and the field's text is what gets stored.
            if(input.hasNextInt() && input.nextInt() > 0){
                rwi.setProperty("digitsNumber", digitsInput.getText());
                mainInstance.setPosDigitsNumber(new Integer(digitsInput.getText()));
                rwi.writeIni();
            } else {
                JOptionPane.showMessageDialog(null, "Must input integer number\non number of digits.");
            }
        }
    }
    
    /**
     * Non-modal color picker shown beside the preferences dialog; each change in the chooser is
     * pushed straight to the swatch panel it was given.
     */
    class ChooseColorDialog extends JDialog implements ChangeListener {
        private JColorChooser chooser;
        private JPanel colorPanel;
        private Color panelColor;
        
        ChooseColorDialog(JDialog parent, JPanel colorPanel, Color panelColor){
            super(parent, false);
            setTitle("Choose color...");
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            this.colorPanel = colorPanel;
            this.panelColor = panelColor;
            // Starts from the swatch's current background, so reopening a picker shows the last
            // color picked even before Accept.
            chooser = new JColorChooser(colorPanel.getBackground());
            chooser.getSelectionModel().addChangeListener(this);
            this.getContentPane().add(chooser);
            this.pack();
            // Puts the picker's left edge on the parent's right edge, at the same top, so it sits
            // just to the right of the preferences window.
            this.setLocation(parent.getX() + parent.getWidth(), parent.getY());
        }

        @Override
        public void stateChanged(ChangeEvent ce) {
            // Called on every selection change in the chooser's model, so the swatch follows the
            // picker live.
            colorPanel.setBackground(this.getColor());
            panelColor = this.getColor();
        }
        
        public Color getColor(){
            return chooser.getColor();
        }
    }
}
