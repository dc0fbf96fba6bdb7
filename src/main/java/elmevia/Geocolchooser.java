/*
 * Builds a compact color palette panel: fifteen toggle buttons in one ButtonGroup, each holding
 * its color as its background, plus a separate Trace toggle. Every palette button reports its item
 * events through its own adapter class to gbm, which records the button that fired in bs.
 * getcouleur then reads the color back from that button's background, so no color value is stored
 * apart from the buttons. The wide jColor14 button starts selected with the constructor's color
 * and, when clicked, lets the user replace that color through a JColorChooser dialog. Callers poll
 * getcouleur and gettrace; the panel sends nothing out on its own.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;

/**
 * All components are created in field initializers and wired in jbInit, so the component tree is
 * complete when the constructor returns unless jbInit throws partway.
 */
public class Geocolchooser extends JPanel {
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JToggleButton jColor1 = new JToggleButton();
    JToggleButton jColor2 = new JToggleButton();
    JToggleButton jColor3 = new JToggleButton();
    JToggleButton jColor4 = new JToggleButton();
    JToggleButton jColor5 = new JToggleButton();
    JToggleButton jColor6 = new JToggleButton();
    JToggleButton jColor7 = new JToggleButton();
    JToggleButton jColor15 = new JToggleButton();
    JToggleButton jColor9 = new JToggleButton();
    JToggleButton jColor10 = new JToggleButton();
    JToggleButton jColor11 = new JToggleButton();
    JToggleButton jColor12 = new JToggleButton();
    JToggleButton jColor13 = new JToggleButton();
    JToggleButton jColor14 = new JToggleButton();
    JToggleButton jColor8 = new JToggleButton();
    /**
     * Grid for the palette buttons: two columns (gridx 1 and 2) over rows 0 to 6, with jColor14
     * spanning both columns on row 7.
     */
    JPanel pancol = new JPanel();
    /**
     * Keeps at most one palette button selected; jbtrace is not in the group, so tracing toggles
     * independently of the color choice.
     */
    ButtonGroup bm = new ButtonGroup();
    /**
     * Button whose background is the current color. Field initializers run in declaration order,
     * so jColor1 already exists here, but jbInit replaces this value when it selects jColor14, so
     * after a normal construction the starting choice is jColor14.
     */
    JToggleButton bs = jColor1;
    JSeparator component = new JSeparator();
    /**
     * On/off toggle read through gettrace; it has no listener, so its state is only sampled when a
     * caller asks.
     */
    JToggleButton jbtrace = new JToggleButton();
    /**
     * Starting color from the constructor; used only as jColor14's initial background and never
     * updated by the color dialog, whose result lives in jColor14 alone.
     */
    Color c;

    /**
     * Exceptions from jbInit are printed and the possibly half-built panel is kept.
     */
    public Geocolchooser(Color c) {
        // Must come before jbInit, which reads this field when it sets jColor14's background.
        this.c = c;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets up each palette button (color, fixed size, item adapter), places the buttons in the
     * grid, attaches the two subpanels, and groups the buttons last.
     */
    private void jbInit() throws Exception {
        jColor1.setBackground(Color.black);
        jColor1.setMaximumSize(new Dimension(16, 16));
        jColor1.setMinimumSize(new Dimension(16, 16));
        jColor1.setPreferredSize(new Dimension(16, 16));
        // Done before its listener is attached and the button is already unselected, so no item
        // event fires and bs is left alone.
        jColor1.setSelected(false);
        jColor1.setText("");
        // Each palette button gets its own adapter, but every adapter calls gbm, so all swatches
        // are handled the same way.
        jColor1.addItemListener(new
                                Geocolchooser_jColor1_itemAdapter(this));
        this.setLayout(new BorderLayout());
        jColor2.setBackground(new Color(183, 0, 0));
        jColor2.setMaximumSize(new Dimension(16, 16));
        jColor2.setMinimumSize(new Dimension(16, 16));
        jColor2.setPreferredSize(new Dimension(16, 16));
        jColor2.setText("");
        jColor2.addItemListener(new Geocolchooser_jColor2_itemAdapter(this));
        jColor3.setBackground(Color.pink);
        jColor3.setMaximumSize(new Dimension(16, 16));
        jColor3.setMinimumSize(new Dimension(16, 16));
        jColor3.setPreferredSize(new Dimension(16, 16));
        jColor3.setText("");
        jColor3.addItemListener(new Geocolchooser_jColor3_itemAdapter(this));
        jColor4.setBackground(new Color(215, 170, 120));
        jColor4.setMaximumSize(new Dimension(16, 16));
        jColor4.setMinimumSize(new Dimension(16, 16));
        jColor4.setPreferredSize(new Dimension(16, 16));
        jColor4.setText("");
        jColor4.addItemListener(new Geocolchooser_jColor4_itemAdapter(this));
        jColor5.setBackground(new Color(255, 255, 22));
        jColor5.setMaximumSize(new Dimension(16, 16));
        jColor5.setMinimumSize(new Dimension(16, 16));
        jColor5.setPreferredSize(new Dimension(16, 16));
        jColor5.setText("");
        jColor5.addItemListener(new Geocolchooser_jColor5_itemAdapter(this));
        jColor6.setBackground(Color.green);
        jColor6.setMaximumSize(new Dimension(16, 16));
        jColor6.setMinimumSize(new Dimension(16, 16));
        jColor6.setPreferredSize(new Dimension(16, 16));
        jColor6.setText("");
        jColor6.addItemListener(new Geocolchooser_jColor6_itemAdapter(this));
        jColor7.setBackground(Color.magenta);
        jColor7.setPreferredSize(new Dimension(16, 16));
        jColor7.setText("");
        jColor7.addItemListener(new Geocolchooser_jColor7_itemAdapter(this));
        // Swatches colored from SystemColor (jColor15, jColor9, jColor11, jColor12) follow the
        // platform's desktop settings and may look different between machines.
        jColor15.setBackground(SystemColor.desktop);
        jColor15.setMaximumSize(new Dimension(16, 16));
        jColor15.setMinimumSize(new Dimension(16, 16));
        jColor15.setPreferredSize(new Dimension(16, 16));
        jColor15.setText("");
        jColor15.addItemListener(new Geocolchooser_jColor15_itemAdapter(this));
        jColor9.setBackground(SystemColor.inactiveCaption);
        jColor9.setMaximumSize(new Dimension(16, 16));
        jColor9.setMinimumSize(new Dimension(16, 16));
        jColor9.setPreferredSize(new Dimension(16, 16));
        jColor9.setText("");
        jColor9.addItemListener(new Geocolchooser_jColor9_itemAdapter(this));
        jColor10.setBackground(new Color(27, 116, 23));
        jColor10.setMaximumSize(new Dimension(16, 16));
        jColor10.setMinimumSize(new Dimension(16, 16));
        jColor10.setPreferredSize(new Dimension(16, 16));
        jColor10.setText("");
        jColor10.addItemListener(new Geocolchooser_jColor10_itemAdapter(this));
        jColor11.setBackground(SystemColor.controlDkShadow);
        jColor11.setMaximumSize(new Dimension(16, 16));
        jColor11.setMinimumSize(new Dimension(16, 16));
        jColor11.setPreferredSize(new Dimension(16, 16));
        jColor11.addItemListener(new Geocolchooser_jColor11_itemAdapter(this));
        jColor12.setBackground(SystemColor.controlShadow);
        jColor12.setMaximumSize(new Dimension(16, 16));
        jColor12.setMinimumSize(new Dimension(16, 16));
        jColor12.setPreferredSize(new Dimension(16, 16));
        jColor12.setText("");
        jColor12.addItemListener(new Geocolchooser_jColor12_itemAdapter(this));
        this.setBackground(SystemColor.menu);
        jColor13.setBackground(new Color(255, 85, 73));
        jColor13.setMaximumSize(new Dimension(16, 16));
        jColor13.setMinimumSize(new Dimension(16, 16));
        jColor13.setPreferredSize(new Dimension(16, 16));
        jColor13.setText("");
        jColor13.addItemListener(new Geocolchooser_jColor13_itemAdapter(this));
        // jColor14 is the custom-color button: twice as wide as a swatch, with a label and tooltip
        // instead of a fixed color.
        jColor14.setFont(new Font("Dialog", Font.PLAIN, 10));
        jColor14.setMaximumSize(new Dimension(32, 16));
        jColor14.setMinimumSize(new Dimension(32, 16));
        jColor14.setPreferredSize(new Dimension(32, 16));
        jColor14.setToolTipText("Choisir sa couleur dans la palette");
        jColor14.setText("...");
        // Both listeners are needed: the item listener makes jColor14 the current source like any
        // swatch, and the action listener opens the dialog. Swing changes the toggle's selection
        // before firing the action, so bs already points at jColor14 when the dialog opens.
        jColor14.addItemListener(new Geocolchooser_jColor14_itemAdapter(this));
        jColor14.addActionListener(new Geocolchooser_jColor14_actionAdapter(this));
        // Selecting after the item listener is attached fires an item event, so gbm runs now and
        // bs becomes jColor14. Because bs holds the button, not a color, setting the background on
        // the next line still counts. Example: new Geocolchooser(Color.blue).getcouleur() returns
        // Color.blue until another swatch is chosen.
        jColor14.setSelected(true);
        jColor14.setBackground(c);
        jColor8.setBackground(Color.white);
        jColor8.setAlignmentX( (float) 0.0);
        jColor8.setMaximumSize(new Dimension(16, 16));
        jColor8.setMinimumSize(new Dimension(16, 16));
        jColor8.setPreferredSize(new Dimension(16, 16));
        jColor8.setText("");
        jColor8.addItemListener(new Geocolchooser_jColor8_itemAdapter(this));
        component.setBackground(Color.black);
        pancol.setLayout(gridBagLayout1);
        jbtrace.setFont(new java.awt.Font("DIALOG", Font.PLAIN, 10));
        jbtrace.setMaximumSize(new Dimension(70, 23));
        jbtrace.setMinimumSize(new Dimension(70, 23));
        jbtrace.setPreferredSize(new Dimension(70, 23));
        jbtrace.setText("Trace");
        jbtrace.setToolTipText("Activer/D\u00e9sactiver le trac\u00e9 permanent des objets");
        // Cells are (gridx, gridy); with fill NONE and zero weights each button keeps its
        // preferred 16x16 size and the grid packs tightly around them.
        pancol.add(jColor1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.EAST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor15, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor9, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor4, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor11, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor3, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor12, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor5, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor10, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor7, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        pancol.add(jColor13, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 0, 0));
        // Spans both columns (gridwidth 2); ipadx 1 and ipady 8 add to its 32x16 size, giving
        // about 33 by 24 pixels.
        pancol.add(jColor14, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0
                                                    , GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, 0, 0), 1,
                                                    8));
        pancol.add(jColor8, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 0, 0));
        // BorderLayout puts the Trace toggle under the palette grid, which fills the center.
        this.add(jbtrace,  BorderLayout.SOUTH);
        this.add(pancol, BorderLayout.CENTER);
        bm.add(jColor11);
        bm.add(jColor1);
        bm.add(jColor12);
        bm.add(jColor8);
        bm.add(jColor10);
        bm.add(jColor6);
        bm.add(jColor13);
        bm.add(jColor2);
        bm.add(jColor5);
        bm.add(jColor4);
        bm.add(jColor9);
        bm.add(jColor15);
        bm.add(jColor3);
        bm.add(jColor7);
        // Added last while it is the only selected button, so ButtonGroup adopts it as the group's
        // selection instead of clearing it.
        bm.add(jColor14);
    }

    /**
     * Opens a modal color chooser seeded with jColor14's current background.
     */
    void jColor14_actionPerformed(ActionEvent e) {
        Color c = JColorChooser.showDialog(this, "Choisissez une couleur", jColor14.getBackground());
        // JColorChooser.showDialog returns null on cancel or close; falling back to the current
        // background leaves the color unchanged.
        if (c==null) c=jColor14.getBackground();
        // The pick is stored only as jColor14's background; the local c shadows the field, which
        // keeps the constructor's value.
        jColor14.setBackground(c);
    }
  /**
   * Reads the color live from the selected button, so a later dialog pick on jColor14 shows up
   * here without any further event.
   */
  public Color getcouleur(){
  return bs.getBackground();
  }

  /**
   * Always true; nothing in the panel can change it.
   */
  public boolean getvisible(){return true;}

  /**
   * True while the Trace toggle is pressed in, regardless of which color is selected.
   */
  public boolean gettrace()
  {
      return jbtrace.isSelected();
  }

  /**
   * Runs for both SELECTED and DESELECTED events without checking which. Swing's ButtonGroup
   * deselects the old button before selecting the new one, so the last call carries the newly
   * chosen button. Example: with jColor14 selected, clicking jColor6 calls gbm with jColor14
   * (deselected), then with jColor6, leaving bs on jColor6. The cast holds because only palette
   * toggle buttons register these adapters.
   */
  void gbm(ItemEvent e) {
    bs=(JToggleButton)e.getSource();
  }
}
