// Stand-in for the phone: a phone-shaped desktop window that runs the frame loop about 60 times a
// second; the mouse is the finger and Escape the back key.
package com.valritor.pics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class c_GameWindow extends JPanel{
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(c_GameWindow::m_open);
	}
	static void m_open(){
		JFrame t_frame=new JFrame("Pics");
		c_GameWindow t_canvas=new c_GameWindow();
		t_canvas.setPreferredSize(new Dimension(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight()));
		MouseAdapter t_mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent t_e){
				bb_input.g_Press(t_e.getX(),t_e.getY());
			}
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_Move(t_e.getX(),t_e.getY());
			}
			public void mouseReleased(MouseEvent t_e){
				bb_input.g_Release();
			}
		};
		t_canvas.addMouseListener(t_mouse);
		t_canvas.addMouseMotionListener(t_mouse);
		// Only Escape reaches the game, as key 27; every other key is dropped.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(t_e->{
			if(t_e.getID()==KeyEvent.KEY_PRESSED && t_e.getKeyCode()==KeyEvent.VK_ESCAPE){
				bb_input.g_PressKey(27);
			}
			return false;
		});
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		t_frame.setResizable(false);
		t_frame.add(t_canvas);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		bb_app.g_Start();
		t_frame.setVisible(true);
		long t_start=System.currentTimeMillis();
		new Timer(16,t_e->{
			bb_app.g_Frame((int)(System.currentTimeMillis()-t_start)-bb_app.g__now);
			if(bb_app.g__ended){
				t_frame.dispose();
				System.exit(0);
			}
			t_canvas.repaint();
		}).start();
	}
	protected void paintComponent(Graphics t_g){
		super.paintComponent(t_g);
		t_g.drawImage(bb_app.g__screen,0,0,null);
	}
}
