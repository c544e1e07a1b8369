/*
 * One square of a ship: its grid row and column, set with novaPosicao, and an icon loaded from an
 * image path.
 */
package model;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Quadrado {

	private int linha, coluna;
	private Icon icone;

	public int getLinha() {
		return linha;
	}

	public int getColuna() {
		return coluna;
	}

	public void novaPosicao(int lin, int col) {  //define onde será fixado o quadrado
		linha = lin;
		coluna = col;
	}

	public void setImagemNavio(String caminho) {
		this.icone = new ImageIcon(caminho);
	}

	public Icon getIcone() {
		return icone;
	}
}
