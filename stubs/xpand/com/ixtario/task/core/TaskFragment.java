// Stand-in for the XPand task SDK (com.ixtario.task): the task wall. A list of the tasks the task
// server gives (TaskApi through BaseTaskAdapter), one page at a time, the next page when scrolled to
// the end. A click starts the task (BaseTaskAdapter); a task reported complete is passed to
// onTaskFinished(task id, task id, task name) and the list is refreshed (onRefreshed(state)).
// Errors go to onError, login expiry (code 6) also to onLoginExpired. The host overrides these.
package com.ixtario.task.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtario.task.util.BaseTaskAdapter;
import com.ixtario.task.util.TaskItem;
import com.ixtario.task.util.TaskListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final List<TaskItem> items = new ArrayList<>();
    private final ListAdapter listAdapter = new ListAdapter();
    private Tasks tasks;
    private boolean loading;
    private boolean noMore;

    public abstract ImageLoader getImageLoader();

    public void onLoginExpired() {
    }

    public void onRefreshed(int category) {
    }

    public void onError(int category, int code, String msg) {
    }

    public boolean onTaskFinished(long popupTime, String taskId, String trackMessage) {
        return false;
    }

    public int getItemsLimit() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (XPandTaskAgent.getAppContext() == null) {
            XPandTaskAgent.init(getContext());
        }
        tasks = new Tasks(getImageLoader());
        final RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(listAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        refresh();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        tasks.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        tasks.onPause();
    }

    private void refresh() {
        loading = true;
        io.execute(new Runnable() {
            @Override
            public void run() {
                final Pair<Integer, TaskListResult> result = tasks.refresh();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        items.clear();
                        if (result.second != null) {
                            items.addAll(result.second.getData());
                        }
                        noMore = result.first != 0;
                        listAdapter.notifyDataSetChanged();
                        onRefreshed(result.first);
                    }
                });
            }
        });
    }

    private void loadMore() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        io.execute(new Runnable() {
            @Override
            public void run() {
                final Pair<Integer, TaskListResult> result = tasks.loadMore();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        noMore = result == null || result.first != 0;
                        if (result != null) {
                            items.addAll(result.second.getData());
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private class Tasks extends BaseTaskAdapter {

        Tasks(ImageLoader imageLoader) {
            super(imageLoader);
        }

        @Override
        public Context getContext() {
            return TaskFragment.this.getContext();
        }

        @Override
        public void onError(final int kind, final int code, final String msg) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    TaskFragment.this.onError(kind, code, msg);
                    if (code == 6) {
                        onLoginExpired();
                    }
                }
            });
        }

        @Override
        public int getLimit() {
            return getItemsLimit();
        }

        @Override
        public void updateTaskStatus(TaskItem task) {
            listAdapter.notifyDataSetChanged();
            onTaskFinished(task.getTaskiid(), String.valueOf(task.getTaskiid()), task.getTaskname());
            refresh();
        }

        @Override
        public int getBaseTypeIdentify() {
            return 100;
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<NormalTaskHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return tasks.getType(items.get(position));
        }

        @Override
        public NormalTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return tasks.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(NormalTaskHolder holder, int position) {
            tasks.bindViewHolder(holder, items.get(position));
        }
    }
}
