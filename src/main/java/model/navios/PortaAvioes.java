/*
 * Models the five-square ship centred on the chosen cell. setPosicao checks through
 * BatalhaNaval.estaVazio that the pivot and two cells on each side along the chosen axis are free,
 * and only then moves the inherited embarcacao squares and records "v" or "h" in posicaoNavio.
 * adicionarImagem gives the five squares their sprites in order, incPartesDestruidas counts hits
 * up to five, and reiniciarJogo resets that counter.
 */
package model.navios;

import model.BatalhaNaval;
import model.Navio;
import model.Quadrado;

public class PortaAvioes extends Navio {
    private int qtdQuadrados = 5;
    private String nome = "Porta Avioes";

    public PortaAvioes() {
        super(5);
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
            // The pivot is the centre square, so two rows are needed on each side; with maxLin 10,
            // lin runs from 2 to 7, so lin 2 fills rows 0 to 4 and lin 7 fills rows 5 to 9.
            if (lin > 1 && lin < maxLin - 2) {
                // Every one of the five cells must be empty before any square is moved, so a
                // rejection keeps the old coordinates.
                if (jogo.estaVazio(lin - 2, col, computador) && jogo.estaVazio(lin - 1, col, computador) && jogo.estaVazio(lin, col, computador)
                        && jogo.estaVazio(lin + 1, col, computador) && jogo.estaVazio(lin + 2, col, computador)) {
                    embarcacao[0].novaPosicao(lin - 2, col);
                    embarcacao[1].novaPosicao(lin - 1, col);
                    embarcacao[2].novaPosicao(lin, col);
                    embarcacao[3].novaPosicao(lin + 1, col);
                    embarcacao[4].novaPosicao(lin + 2, col);

                    posicaoNavio = "v";
                    return true;
                }

            }
        } else {
            // The horizontal case applies the same two-cell margin to col, using maxCol.
            if (col > 1 && col < maxCol - 2) {
                if (jogo.estaVazio(lin, col - 2, computador) && jogo.estaVazio(lin, col - 1, computador) && jogo.estaVazio(lin, col, computador)
                        && jogo.estaVazio(lin, col + 1, computador) && jogo.estaVazio(lin, col + 2, computador)) {
                    embarcacao[0].novaPosicao(lin, col - 2);
                    embarcacao[1].novaPosicao(lin, col - 1);
                    embarcacao[2].novaPosicao(lin, col);
                    embarcacao[3].novaPosicao(lin, col + 1);
                    embarcacao[4].novaPosicao(lin, col + 2);

                    posicaoNavio = "h";
                    return true;
                }
            }
        }
        return false;
    }

    public void adicionarImagem(String posicao) {
        // Sprites go from Fundo at square 0, the lowest coordinate, through MeioFundo, Meio and
        // MeioFrente to Frente at square 4.
        embarcacao[0].setImagemNavio("imagens/portaAvioes/" + posicao + "Fundo.gif");
        embarcacao[1].setImagemNavio("imagens/portaAvioes/" + posicao + "MeioFundo.gif");
        embarcacao[2].setImagemNavio("imagens/portaAvioes/" + posicao + "Meio.gif");
        embarcacao[3].setImagemNavio("imagens/portaAvioes/" + posicao + "MeioFrente.gif");
        embarcacao[4].setImagemNavio("imagens/portaAvioes/" + posicao + "Frente.gif");
    }
    
    @Override
    public boolean incPartesDestruidas() {
        qtdPartesDestruidas++;

        // Only the hit that brings the count to exactly five returns true.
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
