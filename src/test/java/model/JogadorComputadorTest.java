package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** pensar: where the computer fires next. mapa marks with 1 the cells already fired at. */
public class JogadorComputadorTest {

    static void disparar(jogadorComputador comp, int acertou, int lin, int col) {
        comp.pensar(acertou);
        assertEquals(lin + "," + col, comp.getLinha() + "," + comp.getColuna());
        assertEquals(1, comp.mapa[lin][col]);
    }

    /** Every other cell is marked, so the random first shot goes to (5,5). */
    static jogadorComputador primeiroTiroEm55() {
        jogadorComputador comp = new jogadorComputador(10, 10);
        for (int[] linha : comp.mapa) {
            java.util.Arrays.fill(linha, 1);
        }
        comp.mapa[5][5] = 0;
        disparar(comp, 0, 5, 5);
        return comp;
    }

    @Test
    public void atiraSoEmCelulasNovasESegueOAcerto() {
        jogadorComputador comp = primeiroTiroEm55();

        // A hit at (5,5): the cell below was fired at already, so the one above comes next.
        comp.mapa[4][5] = 0;
        comp.mapa[5][6] = 0;
        comp.mapa[5][4] = 0;
        comp.mapa[3][5] = 0;
        disparar(comp, 1, 4, 5);
        // Another hit going up goes on up; a miss there turns to the next side.
        disparar(comp, 1, 3, 5);
        disparar(comp, 2, 5, 6);
        disparar(comp, 2, 5, 4);
    }

    /** A first hit whose neighbours were all fired at: the hunt is dropped and the shots go at random. */
    @Test(timeout = 10000)
    public void cacaSemCandidatosAtiraAoAcaso() {
        jogadorComputador comp = primeiroTiroEm55();
        for (int i = 1; i < 100; i++) {
            int lin = i / 10, col = i % 10;
            comp.mapa[lin][col] = Math.abs(lin - 5) + Math.abs(col - 5) <= 1 ? 1 : 0;
        }

        for (int acertou = 1; acertou <= 2; acertou++) {
            int[][] antes = new int[10][];
            for (int i = 0; i < 10; i++) {
                antes[i] = comp.mapa[i].clone();
            }
            comp.pensar(acertou);
            assertEquals(0, antes[comp.getLinha()][comp.getColuna()]);
            assertEquals(1, comp.mapa[comp.getLinha()][comp.getColuna()]);
        }
    }
}
