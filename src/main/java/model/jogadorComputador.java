package model;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

/**
 * Computer opponent. mapa marks with 1 each cell already fired at, and linha and coluna hold the
 * last chosen shot.
 */
public class jogadorComputador extends Jogador {

    private int linha;
    private int coluna;
    int[][] mapa;
    // Os próximos atributos são utilizados para o computador pensar.
    // Quando o computador acerta um navio, ele analisa em volta dessa posição.
    private int iLinha = 0;
    private int iColuna = 0;
    private ArrayList arrayPosAtual; // guarda as posicoes que o computador testará de acordo com o pensamento
    private ArrayList arrayDirecao; // guarda as direcoes em que o computador testará de acordo com o pensamento
    private Point pontoAtual; // Será igual a uma posição do arrayPosAtual
    private String novaDirecao; // Será igual a uma posição do arrayDirecao

    public jogadorComputador(int linha, int coluna) {
        super("Computador");
        mapa = new int[linha][coluna];
    }

    public int getLinha() {
        return linha;
    }

    public int getColuna() {
        return coluna;
    }

    /**
     * Chooses the next shot. 1 means the last shot hit, 2 keeps working through the pending
     * candidates, and any other value drops the hunt and picks at random. So does a hunt with no
     * candidate left that was not fired at.
     */
    public void pensar(int acertouNavio) {
        if (arrayPosAtual == null) {
            arrayDirecao = new ArrayList();
            arrayPosAtual = new ArrayList();
        }

        if (acertouNavio == 1) { // acertou um navio
            // On the first hit of a hunt, queues each in-bounds neighbour of the last shot.
            // arrayPosAtual and arrayDirecao stay index-aligned: entry i of one is the cell, and
            // entry i of the other is its direction.
            if (arrayPosAtual.size() == 0) {
                // pensa nas posições seguintes
                iLinha = getLinha();
                iColuna = getColuna();
                if (!testaLinha(iLinha + 1)) {
                    pontoAtual = new Point();
                    pontoAtual.x = iLinha + 1;
                    pontoAtual.y = iColuna;

                    arrayPosAtual.add(pontoAtual);
                    arrayDirecao.add("Abaixo");
                }
                if (!testaLinha(iLinha - 1)) {
                    pontoAtual = new Point();
                    pontoAtual.x = iLinha - 1;
                    pontoAtual.y = iColuna;

                    arrayPosAtual.add(pontoAtual);
                    arrayDirecao.add("Acima");
                }

                if (!testaColuna(iColuna + 1)) {
                    pontoAtual = new Point();
                    pontoAtual.x = iLinha;
                    pontoAtual.y = iColuna + 1;

                    arrayPosAtual.add(pontoAtual);
                    arrayDirecao.add("Direita");
                }
                if (!testaColuna(iColuna - 1)) {
                    pontoAtual = new Point();
                    pontoAtual.x = iLinha;
                    pontoAtual.y = iColuna - 1;

                    arrayPosAtual.add(pontoAtual);
                    arrayDirecao.add("Esquerda");
                }
            }

            // Se ele já acertou outras vezes, ele vê para onde ir para acertar a partir
            // da última posição atingida
            if (novaDirecao != null) {
                // After a further hit, the candidate for the current direction moves one cell past
                // the newest hit, so the search runs along a line. For example, a first hit at
                // (3,4) queues (4,4), (2,4), (3,5) and (3,3). A hit at (4,4) going "Abaixo" then
                // replaces (4,4) with (5,4).
                for (int i = 0; i < arrayPosAtual.size(); i++) {
                    // Directions are compared with ==, which matches only because every value
                    // comes from the same string literals.
                    if (arrayDirecao.get(i) == novaDirecao) {
                        if (novaDirecao == "Abaixo") {
                            if (!testaLinha(iLinha + 1)) {
                                pontoAtual = new Point();
                                pontoAtual.x = iLinha + 1;
                                pontoAtual.y = iColuna;
                                arrayPosAtual.set(i, pontoAtual);
                                break;
                            }
                        } else if (novaDirecao == "Acima") {
                            if (!testaLinha(iLinha - 1)) {
                                pontoAtual = new Point();
                                pontoAtual.x = iLinha - 1;
                                pontoAtual.y = iColuna;
                                arrayPosAtual.set(i, pontoAtual);
                                break;
                            }
                        } else if (novaDirecao == "Direita") {
                            if (!testaColuna(iColuna + 1)) {
                                pontoAtual = new Point();
                                pontoAtual.x = iLinha;
                                pontoAtual.y = iColuna + 1;
                                arrayPosAtual.set(i, pontoAtual);
                                break;
                            }
                        } else if (novaDirecao == "Esquerda") {
                            if (!testaColuna(iColuna - 1)) {
                                pontoAtual = new Point();
                                pontoAtual.x = iLinha;
                                pontoAtual.y = iColuna - 1;
                                arrayPosAtual.set(i, pontoAtual);
                                break;
                            }
                        }
                    }
                }
            }

            int ipos = 0;
            pontoAtual = (Point) arrayPosAtual.get(ipos);
            // Skips candidates already fired at, then takes the direction at the same index. With
            // none left, the hunt is dropped and the shot is random.
            while (jaAtirou(pontoAtual.x, pontoAtual.y) == true) {
                ipos++;
                if (ipos < arrayPosAtual.size()) {
                    pontoAtual = (Point) arrayPosAtual.get(ipos);
                } else {
                    pensar(0);
                    return;
                }
            }
            novaDirecao = (String) arrayDirecao.get(ipos);

            iLinha = pontoAtual.x;
            iColuna = pontoAtual.y;
        } else if (acertouNavio == 2 && arrayPosAtual != null) {
            if (arrayPosAtual.size() != 0) {
                int ipos = 0;
                pontoAtual = (Point) arrayPosAtual.get(ipos);
                while (jaAtirou(pontoAtual.x, pontoAtual.y) == true) {
                    ipos++;
                    if (ipos < arrayPosAtual.size()) {
                        pontoAtual = (Point) arrayPosAtual.get(ipos);
                    } else {
                        pensar(0);
                        return;
                    }
                }
                novaDirecao = (String) arrayDirecao.get(ipos);

                iLinha = pontoAtual.x;
                iColuna = pontoAtual.y;
            } else {
                pensar(0);
                return;
            }
        } else {
            zeraEventosComputador();
        }

        int lin;
        int col;
        // With a hunt in progress, the shot is the chosen candidate. Otherwise random cells are
        // drawn until one has not been fired at.
        do {
            if (acertouNavio == 1 || acertouNavio == 2) {
                lin = iLinha;
                col = iColuna;
            } else {
                lin = new Random().nextInt(mapa.length);
                col = new Random().nextInt(mapa[0].length);
            }
        } while (jaAtirou(lin, col));

        linha = lin;
        coluna = col;
        // Marks the cell so it is never chosen again.
        mapa[lin][col] = 1;
    }

    /**
     * Places each ship of the list at a random cell, passing a random boolean with even odds
     * (draws 0-4 give false, 5-9 give true). A true result from setPosicao adds the ship to
     * batalha and ends the retries for it.
     */
    public void criaCenario(ArrayList navios, BatalhaNaval batalha) {
        boolean vazio = false;
        for (int i = 0; i < navios.size(); i++) {
            do {
                int lin = new Random().nextInt(this.mapa.length);
                int col = new Random().nextInt(this.mapa[0].length);
                int pos = new Random().nextInt(10);
                Navio navio = (Navio) navios.get(i);
                if (pos < 5) {
                    vazio = false;
                } else {
                    vazio = true;
                }
                vazio = navio.setPosicao(lin, col, this.mapa.length, this.mapa[0].length, vazio, true, batalha);
                if (vazio) {
                    batalha.setNavioMar(navio, true);
                }
            } while (!vazio);
        }
    }

    /**
     * True when the cell is marked 1.
     */
    private boolean jaAtirou(int lin, int col) {
        if (mapa[lin][col] == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the row is outside the board. Column checks read mapa[0], so the board must have
     * at least one row.
     */
    private boolean testaLinha(int lin) {
        if (lin < this.mapa.length && lin >= 0) {
            return false;
        }
        return true;
    }

    private boolean testaColuna(int col) {
        if (col < this.mapa[0].length && col >= 0) {
            return false;
        }
        return true;
    }

    /**
     * Clears the hunt. pensar rebuilds the lists on its next call because arrayPosAtual is null.
     */
    public void zeraEventosComputador() {
        pontoAtual = null;
        iLinha = 0;
        iColuna = 0;
        novaDirecao = null;
        arrayDirecao = null;
        arrayPosAtual = null;
    }

    /**
     * Unmarks every cell and keeps the board size.
     */
    public void limparMapa() {
        for (int i = 0; i < mapa.length; i++) {
            for (int j = 0; j < mapa[0].length; j++) {
                mapa[i][j] = 0;
            }
        }
    }

    public void criarMapa(int lin, int col) {
        mapa = new int[lin][col];
    }
}
