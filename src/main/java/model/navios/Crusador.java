/*
 * Models the three-square ship centred on the chosen cell. setPosicao verifies through
 * BatalhaNaval.estaVazio that the pivot and its two neighbours along the chosen axis are free,
 * then moves the inherited embarcacao squares and stores "v" or "h" in posicaoNavio.
 * adicionarImagem assigns one sprite per square, and incPartesDestruidas counts hits until all
 * three are destroyed.
 */
package model.navios;

import model.BatalhaNaval;
import model.Navio;
import model.Quadrado;

public class Crusador extends Navio {
    private int qtdQuadrados = 3;
    private String nome = "Crusador";

    public Crusador() {
        super(3);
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
            // The pivot is the middle square, so it needs one free row on each side; with maxLin
            // 10, lin runs from 1 to 8, and lin 8 fills rows 7 to 9.
            if (lin > 0 && lin < maxLin - 1) {
                // All three cells are tested before any square is moved, so a failed placement
                // changes nothing.
                if (jogo.estaVazio(lin - 1, col, computador) && jogo.estaVazio(lin, col, computador) && jogo.estaVazio(lin + 1, col, computador)) {
                    embarcacao[0].novaPosicao(lin - 1, col);
                    embarcacao[1].novaPosicao(lin, col);
                    embarcacao[2].novaPosicao(lin + 1, col);

                    posicaoNavio = "v";
                    return true;
                }
            }
        } else {
            if (col > 0 && col < maxCol - 1) {
                if (jogo.estaVazio(lin, col - 1, computador) && jogo.estaVazio(lin, col, computador) && jogo.estaVazio(lin, col + 1, computador)) {
                    embarcacao[0].novaPosicao(lin, col - 1);
                    embarcacao[1].novaPosicao(lin, col);
                    embarcacao[2].novaPosicao(lin, col + 1);

                    posicaoNavio = "h";
                    return true;
                }
            }
        }
        return false;

    }

    public void adicionarImagem(String posicao) {
        // The index order matches placement, so square 0, at the lower coordinate, gets Fundo and
        // square 2 gets Frente.
        embarcacao[0].setImagemNavio("imagens/crusador/" + posicao + "Fundo.gif");
        embarcacao[1].setImagemNavio("imagens/crusador/" + posicao + "Meio.gif");
        embarcacao[2].setImagemNavio("imagens/crusador/" + posicao + "Frente.gif");
    }
    
    @Override
    public boolean incPartesDestruidas() {
        qtdPartesDestruidas++;
        // True is returned only on the third hit, which is when the count reaches qtdQuadrados.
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
