/*
 * Models the four-square ship. setPosicao checks four consecutive cells around a pivot through
 * BatalhaNaval.estaVazio, and only when all of them are free does it move each inherited
 * embarcacao square and record the orientation in posicaoNavio. adicionarImagem then gives each
 * square a sprite, incPartesDestruidas counts hits against qtdQuadrados, and reiniciarJogo clears
 * only that hit count.
 */
package model.navios;

import model.BatalhaNaval;
import model.Navio;
import model.Quadrado;

public class Atirador extends Navio {
    private int qtdQuadrados = 4;
    private String nome = "Atirador";

    public Atirador() {
        // Passes the same count as qtdQuadrados to Navio.
        super(4);
    }
    
    public int getQtdQuadrados() {
        return qtdQuadrados;
    }
    
    public Quadrado getEmbarcacao(int posicao) {
        return embarcacao[posicao];
    }
    
    @Override
    public boolean setPosicao(int lin, int col, int maxLin, int maxCol, boolean ehVertical, boolean computador, BatalhaNaval jogo) {
        if (ehVertical) {
            // The pivot is the second square, so rows lin-1 to lin+2 are used; with maxLin 10, lin
            // runs from 1 to 7, and lin 7 fills rows 6 to 9.
            if (lin > 0 && lin < maxLin - 2) {
                // All four cells are checked before any square moves, so a rejected placement
                // leaves the previous coordinates untouched.
                if (jogo.estaVazio(lin - 1, col, computador) && jogo.estaVazio(lin, col, computador) 
                        && jogo.estaVazio(lin + 1, col, computador) && jogo.estaVazio(lin + 2, col, computador)) {
                    embarcacao[0].novaPosicao(lin - 1, col);
                    embarcacao[1].novaPosicao(lin, col);
                    embarcacao[2].novaPosicao(lin + 1, col);
                    embarcacao[3].novaPosicao(lin + 2, col);

                    posicaoNavio = "v";
                    return true;
                }
            }
        } else {
            if (col > 0 && col < maxCol - 2) {
                if (jogo.estaVazio(lin, col - 1, computador) && jogo.estaVazio(lin, col, computador) 
                        && jogo.estaVazio(lin, col + 1, computador) && jogo.estaVazio(lin, col + 2, computador)) {
                    embarcacao[0].novaPosicao(lin, col - 1);
                    embarcacao[1].novaPosicao(lin, col);
                    embarcacao[2].novaPosicao(lin, col + 1);
                    embarcacao[3].novaPosicao(lin, col + 2);
                    
                    posicaoNavio = "h";
                    return true;
                }
            }
        }
        return false;
    }

    public void adicionarImagem(String posicao) {
        // Square 0 sits at the lowest row or column and gets the Fundo sprite, while square 3 gets
        // Frente; posicao "h" yields imagens/atirador/hFundo.gif.
        embarcacao[0].setImagemNavio("imagens/atirador/" + posicao + "Fundo.gif");
        embarcacao[1].setImagemNavio("imagens/atirador/" + posicao + "MeioFundo.gif");
        embarcacao[2].setImagemNavio("imagens/atirador/" + posicao + "MeioFrente.gif");
        embarcacao[3].setImagemNavio("imagens/atirador/" + posicao + "Frente.gif");
    }
    
    @Override
    public boolean incPartesDestruidas() {
        qtdPartesDestruidas++;

        // Equality means true comes back only on the hit that brings the count to four, and any
        // later call returns false.
        if (qtdPartesDestruidas == qtdQuadrados) {
            return true;
        }

        return false;
    }

    public String getNome() {
        return nome;
    }
    
    public String getPosicaoNavio() {
        return posicaoNavio;
    }
    
    public void reiniciarJogo() {
        qtdPartesDestruidas = 0;
    }

}
