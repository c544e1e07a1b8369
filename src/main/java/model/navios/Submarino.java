/*
 * Models the two-square ship whose first square sits on the chosen cell and extends down or right.
 * setPosicao checks both cells through BatalhaNaval.estaVazio, then moves the inherited embarcacao
 * squares and stores "v" or "h" in posicaoNavio. adicionarImagem sets its two sprites, and
 * incPartesDestruidas reports it sunk on the second hit.
 */
package model.navios;

import model.BatalhaNaval;
import model.Navio;
import model.Quadrado;

public class Submarino extends Navio {
    private int qtdQuadrados = 2;
    private String nome = "Submarino";

    public Submarino() {
        super(2);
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
            // The pivot is the first square, so only the far end is bounded; with maxLin 10, lin
            // can be at most 8, filling rows 8 and 9.
            if (lin < maxLin - 1) {
                // Both cells are checked before either square moves, so a failed placement leaves
                // the squares where they were.
                if (jogo.estaVazio(lin, col, computador) && jogo.estaVazio(lin + 1, col, computador)) {
                    embarcacao[0].novaPosicao(lin, col);
                    embarcacao[1].novaPosicao(lin + 1, col);

                    posicaoNavio = "v";
                    return true;
                }
            }
        } else {
            if (col < maxCol - 1) {
                if (jogo.estaVazio(lin, col, computador) && jogo.estaVazio(lin, col + 1, computador)) {
                    embarcacao[0].novaPosicao(lin, col);
                    embarcacao[1].novaPosicao(lin, col + 1);
                    
                    posicaoNavio = "h";
                    return true;
                }
            }
        }
        return false;
    }

    public void adicionarImagem(String posicao) {
        // Square 0 at the pivot gets the Fundo sprite and square 1 gets Frente.
        embarcacao[0].setImagemNavio("imagens/submarino/" + posicao + "Fundo.gif");
        embarcacao[1].setImagemNavio("imagens/submarino/" + posicao + "Frente.gif");
    }
    
    @Override
    public boolean incPartesDestruidas() {
        qtdPartesDestruidas++;

        // True is returned only on the second hit, which is when the count equals qtdQuadrados.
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
