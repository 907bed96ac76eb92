package net.sourceforge.telnedex.gui;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Lays the children of a container that uses SpringLayout into a grid.
 */
public class SpringUtilities
	{
	
	/**
	 * Places the children row by row into rows x cols cells: each column as wide as its widest
	 * cell, each row as tall as its tallest, from (initialX, initialY) with xPad and yPad between
	 * the cells; the container is sized to fit.
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols,
			int initialX, int initialY, int xPad, int yPad)
		{
		// The parent must use SpringLayout, or this cast throws ClassCastException.
		SpringLayout layout = (SpringLayout) parent.getLayout();
		
		Spring x = Spring.constant(initialX);
		for (int col = 0; col < cols; col++)
			{
			Spring width = Spring.constant(0);
			for (int row = 0; row < rows; row++)
				width = Spring.max( width, cell(parent, layout, row * cols + col).getWidth() );
			for (int row = 0; row < rows; row++)
				{
				cell(parent, layout, row * cols + col).setX(x);
				cell(parent, layout, row * cols + col).setWidth(width);
				}
			// The next column starts after this column's width plus xPad.
			x = Spring.sum( x, Spring.sum( width, Spring.constant(xPad) ) );
			}
		
		Spring y = Spring.constant(initialY);
		for (int row = 0; row < rows; row++)
			{
			Spring height = Spring.constant(0);
			for (int col = 0; col < cols; col++)
				height = Spring.max( height, cell(parent, layout, row * cols + col).getHeight() );
			for (int col = 0; col < cols; col++)
				{
				cell(parent, layout, row * cols + col).setY(y);
				cell(parent, layout, row * cols + col).setHeight(height);
				}
			y = Spring.sum( y, Spring.sum( height, Spring.constant(yPad) ) );
			}
		
		SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
		// The last x and y include one trailing pad, so the container keeps a margin of xPad and
		// yPad on its right and bottom.
		parentConstraints.setConstraint(SpringLayout.EAST, x);
		parentConstraints.setConstraint(SpringLayout.SOUTH, y);
		}
	
	private static SpringLayout.Constraints cell(Container parent, SpringLayout layout, int index)
		{
		return layout.getConstraints( parent.getComponent(index) );
		}
	
	} // end public class SpringUtilities
