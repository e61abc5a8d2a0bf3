package proxima.makemoney.android;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Jigsaw puzzle of Jigsaw_Main_bg.rows by cols pieces, each showing its number. A tap selects a
 * piece, a second tap swaps the two; all pieces in order solve the puzzle.
 */
public class MainActivity_GridView extends AppCompatActivity {

    List<Integer> pieces = new ArrayList<>();
    /**
     * Position of the piece tapped first, or -1 when none is selected.
     */
    int selected = -1;
    ArrayAdapter<Integer> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main_grid_view);

        for (int i = 1; i <= Jigsaw_Main_bg.rows * Jigsaw_Main_bg.cols; i++) {
            pieces.add(i);
        }
        // Shuffle again until the pieces are out of order, so there is always something to solve.
        do {
            Collections.shuffle(pieces);
        } while (isSolved());

        adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, pieces) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View piece = super.getView(position, convertView, parent);
                piece.setBackgroundColor(position == selected ? Color.YELLOW : Color.LTGRAY);
                return piece;
            }
        };
        GridView grid = findViewById(R.id.grid);
        grid.setNumColumns(Jigsaw_Main_bg.cols);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selected == -1) {
                    selected = position;
                } else {
                    Collections.swap(pieces, selected, position);
                    selected = -1;
                    if (isSolved()) {
                        Toast.makeText(getApplicationContext(), "Puzzle Solved", Toast.LENGTH_SHORT).show();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private boolean isSolved() {
        for (int i = 0; i < pieces.size(); i++) {
            if (pieces.get(i) != i + 1) {
                return false;
            }
        }
        return true;
    }
}
