package model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Keeps the players read from a ranking file, in the order they are stored, and writes them back.
 * The path is static, so all instances share whichever file the last abrirRanking call chose.
 */
public class Ranking {

    public ArrayList ranking;
    static String caminhoRanking;

    public Ranking() {
        ranking = new ArrayList();
    }

    /**
     * Loads the computer or network ranking, creating an empty file when none exists. An empty
     * file leaves the list empty.
     */
    public void abrirRanking(boolean ehComputador) {
        // Verifica se o arquivo existe; se não, cria um arquivo vazio.
        if (ehComputador) {
            caminhoRanking = "C:\\rankingComp.txt";
        } else {
            caminhoRanking = "C:\\rankingRede.txt";
        }

        File file = new File(caminhoRanking);
        if (file.exists() == false) {
            try {
                file.createNewFile();
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }

        // Cleared first so reopening does not append the same records twice.
        ranking.clear();

        FileInputStream arq = null; //variável que permite leitura
        try {
            arq = new FileInputStream(caminhoRanking); //abre o arquivo para leitura
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return;
        }

        int dado = 0;
        try {
            // Each record is "name wins losses", separated by single spaces and ended by a
            // newline. For example, "Ana 3 1\n" gives name "Ana", 3 wins and 1 loss. A name
            // therefore cannot contain a space. Each byte becomes one char, so only single-byte
            // characters read back unchanged.
            while (arq.available() > 0) {
                String nome = "";
                String ponto = "";
                String derrotas = "";
                dado = 0;
                while (dado != 32) {
                    dado = arq.read();
                    if (dado != 32) {
                        nome = nome + (char) dado;
                    }
                }

                dado = 0;
                while (dado != 32) {
                    dado = arq.read();
                    if (dado != 32) {
                        ponto = ponto + (char) dado;
                    }
                }

                dado = 0;
                // The last record may end without a newline, so the losses field also stops when
                // no data remains.
                while (dado != 10 && arq.available() > 0) {
                    dado = arq.read();
                    if (dado != 10 && arq.available() >= 0) {
                        derrotas = derrotas + (char) dado;
                    }
                }

                Jogador novo = new Jogador(nome);
                // A non-numeric field throws NumberFormatException, which the IOException handler
                // does not catch.
                novo.setDerrotas(Integer.parseInt(derrotas));
                novo.setVitorias(Integer.parseInt(ponto));
                ranking.add(novo);
            }
            arq.close(); //fecha o arquivo

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rewrites the whole file at the path set by abrirRanking, in the format abrirRanking reads,
     * so abrirRanking must have run first.
     */
    public void alterarArquivo() {
        FileOutputStream arq = null;
        try {
            arq = new FileOutputStream(caminhoRanking);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return;
        }

        String novo = " ";
        byte[] dado;

        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i) != null) {
                dado = ((Jogador) ranking.get(i)).getNome().getBytes(); //obtém o nome das posições do ArrayList
                try {
                    arq.write(dado, 0, dado.length); //escreve o nome no arquivo
                    int pt = ((Jogador) ranking.get(i)).getVitorias(); //obtém o número de pontos das posições do ArrayList
                    dado = (new StringBuffer(novo).append(Integer.toString(pt))).toString().getBytes(); //obtém os pontos das posições
                    arq.write(dado, 0, dado.length); //escreve no arquivo
                    pt = ((Jogador) ranking.get(i)).getDerrotas(); //obtém o número de derrotas das posições do ArrayList
                    dado = (new StringBuffer(novo).append(Integer.toString(pt))).toString().getBytes(); //obtém as derrotas das posições
                    arq.write(dado, 0, dado.length); //escreve no arquivo

                    // The newline goes only between records, so the file ends right after the last
                    // losses value.
                    if (i < ranking.size() && i < (ranking.size() - 1) && ranking.get(i + 1) != null) {
                        String quebra = "\n";
                        dado = quebra.getBytes();
                        arq.write(dado, 0, dado.length);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        try {
            arq.close(); //fecha o arquivo
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sorts by wins, most first, then saves. The buffer holds five players, so a longer list
     * throws ArrayIndexOutOfBoundsException.
     */
    public void ordenarRanking() {
        Jogador[] jogadores = new Jogador[5];

        for (int cont = 0; cont < ranking.size(); cont++) {
            jogadores[cont] = (Jogador) ranking.get(cont);
        }

        for (int i = 0; i < ranking.size(); i++) {
            for (int j = i + 1; j < ranking.size(); j++) {
                if (jogadores[i].getVitorias() < jogadores[j].getVitorias()) {
                    Jogador aux = jogadores[i];
                    jogadores[i] = jogadores[j];
                    jogadores[j] = aux;
                }
            }
        }

        for (int cont = 0; cont < ranking.size(); cont++) {
            ranking.set(cont, jogadores[cont]);
        }
        alterarArquivo();
    }

    /**
     * Matches names ignoring case and flags the stored player as ranked. An unknown name gets a
     * new unranked player that is not added to the list.
     */
    public Jogador buscarJogador(String nome) {

        for (int i = 0; i < ranking.size(); i++) {
            Jogador existe = (Jogador) ranking.get(i);
            if (existe.getNome().equalsIgnoreCase(nome)) {
                existe.setEstaNoRanking();
                return existe;
            }
        }
        return new Jogador(nome);
    }

    /**
     * Builds a computer player on a lin by col board, carrying over the wins and losses of the
     * "Computador" record when there is one.
     */
    public jogadorComputador buscarJogadorComp(int lin, int col) {

        for (int i = 0; i < ranking.size(); i++) {
            Jogador existe = (Jogador) ranking.get(i);
            if (existe.getNome().equalsIgnoreCase("Computador")) {
                jogadorComputador novo = new jogadorComputador(lin, col);
                novo.setEstaNoRanking();
                novo.setVitorias(existe.getVitorias());
                novo.setDerrotas(existe.getDerrotas());
                novo.criarMapa(lin, col);
                return novo;
            }
        }
        return new jogadorComputador(lin, col);
    }

    /**
     * Returns true only when the player is inserted ahead of an entry with fewer wins; a ranking of
     * four or more entries then drops its last one. With four or more entries, a player whose wins
     * do not exceed the last entry's is refused without rewriting the file.
     */
    public boolean novoJogador(Jogador jog) {

        if (ranking.size() > 0) { //Se ArrayList não for vazio
            //Se ArrayList estiver completo
            //e o jogador não tiver mais pontos que o último do ranking
            if (jog.getVitorias() <= ((Jogador) ranking.get(ranking.size() - 1)).getVitorias()
                    && ranking.size() >= 4) {
                return false;
            } else {
                //Senão, o novo jogador será colocado em seu lugar
                boolean adicionou = false;
                for (int i = 0; i < ranking.size(); i++) {
                    if (jog.getVitorias() > ((Jogador) ranking.get(i)).getVitorias()) {
                        // Shifts entries from i one place down to free slot i. A ranking that is
                        // not full grows by one; a full one loses its last entry.
                        if (ranking.size() < 4) {
                            ranking.add(null);
                        }
                        for (int j = ranking.size() - 2; j >= i; j--) {
                            ranking.set(j + 1, ranking.get(j));
                        }
                        jog.setEstaNoRanking();
                        ranking.set(i, jog);
                        adicionou = true;
                        alterarArquivo();
                        return true;
                    }
                }
                if (!adicionou) {
                    jog.setEstaNoRanking();
                    ranking.add(jog);
                }
            }
        } else {
            //Se o ArrayList estiver vazio, o novo jogador é o primeiro lugar no ranking
            jog.setEstaNoRanking();
            ranking.add(jog);
        }
        alterarArquivo();
        return false;
    }

    public int getRankingSize() {
        return ranking.size();
    }

    public Jogador getJogadores(int posicao) {
        return (Jogador) ranking.get(posicao);
    }
}
