/*
 * Models the one-square ship. setPosicao places its only square on an empty cell, adicionarImagem
 * picks its single sprite, and incPartesDestruidas reports it sunk on the first hit.
 */
package model.navios;

import model.BatalhaNaval;
import model.Navio;
import model.Quadrado;

public class Bote extends Navio {
    private int qtdQuadrados = 1;
    private String nome = "Bote";

    public Bote() {
        super(1);
    }
    
    public int getQtdQuadrados() {
        return qtdQuadrados;
    }
    
    public Quadrado getEmbarcacao(int posicao) {
        return embarcacao[posicao];
    }
    
    @Override
    public boolean setPosicao(int lin, int col, int maxLin, int maxCol, boolean ehVertical, boolean computador, BatalhaNaval jogo) {
        
        // ehVertical, maxLin and maxCol are ignored, so only the given cell is tested for
        // emptiness.
        if (jogo.estaVazio(lin, col, computador)) {
            embarcacao[0].novaPosicao(lin, col);

            // The orientation is always "v" here because a single square has none; adicionarImagem
            // later overwrites posicaoNavio with its own argument.
            posicaoNavio = "v";
            return true;
        }

        return false;
    }

    public void adicionarImagem(String posicao) {
        posicaoNavio = posicao;
        embarcacao[0].setImagemNavio("imagens/bote/" + posicao + "Meio.gif");
    }
    
    @Override
    public boolean incPartesDestruidas() {
        qtdPartesDestruidas++;

        // With one square, the first hit makes the count equal qtdQuadrados.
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
